// An activity window's metrics as MetricsCalculator computes them: its current bounds in pixels.
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsInfo {
    private final Rect bounds;

    public WindowMetricsInfo(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect currentBounds() {
        return new Rect(bounds);
    }
}
