// What a window-size query measures: bounds, when set, stand for the window's own bounds (WindowInfoDefaults.DEFAULT
// leaves them unset, so the activity's window is measured).
package unnamed;

import android.graphics.Rect;

public final class WindowInfo {
    public final Rect bounds;

    public WindowInfo(Rect bounds) {
        this.bounds = bounds;
    }
}
