// Holder of the editor-bounds builder for a cursor anchor (API 33), handing on to android.view.inputmethod.EditorBoundsInfo.
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsCompat {
    private EditorBoundsCompat() {
    }

    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
