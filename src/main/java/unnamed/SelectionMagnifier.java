// Holder of the text field magnifier's centre (DeferredAction kind 15, the position lambda of foundation's
// textFieldMagnifier), handing on to the served calculateSelectionMagnifierCenterAndroid.
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class SelectionMagnifier {
    private static final MethodHandle CENTER;

    static {
        try {
            // The JVM name carries Kotlin's value-class suffix, which Java source can't spell.
            CENTER = MethodHandles.publicLookup().findStatic(TextFieldSelectionManagerKt.class,
                    "calculateSelectionMagnifierCenterAndroid-O0kMr_c",
                    MethodType.methodType(long.class, TextFieldSelectionManager.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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
