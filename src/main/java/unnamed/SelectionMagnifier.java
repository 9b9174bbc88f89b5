// Holder of the text field magnifier's centre (DeferredAction kind 15, the position lambda of foundation's
// textFieldMagnifier), handing on to the served calculateSelectionMagnifierCenterAndroid.
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import java.lang.invoke.MethodHandle;

public final class SelectionMagnifier {
    private static final MethodHandle CENTER = ServedHandles.find(TextFieldSelectionManagerKt.class,
            "calculateSelectionMagnifierCenterAndroid-O0kMr_c", long.class, TextFieldSelectionManager.class,
            long.class);

    private SelectionMagnifier() {
    }

    /**
     * The magnifier's centre for the dragged handle, a packed Offset (Offset.Unspecified when there is no handle,
     * text or layout, or the pointer is too far outside the line); magnifierSize is a packed IntSize.
     */
    public static long center(TextFieldSelectionManager manager, long magnifierSize) {
        try {
            return (long) CENTER.invokeExact(manager, magnifierSize);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
