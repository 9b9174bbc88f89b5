// Holder of material3's AlertDialog under the name CompatUtils' dialogs call (AlertDialogRenderer.render).
package unnamed;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogRenderer {
    private static final MethodHandle ALERT_DIALOG;

    static {
        try {
            // The JVM name carries Kotlin's value-class suffix, which Java source can't spell.
            ALERT_DIALOG = MethodHandles.publicLookup().findStatic(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0",
                    MethodType.methodType(void.class, new Class<?>[] {Function0.class, Function2.class, Modifier.class,
                            Function2.class, Function2.class, Function2.class, Function2.class, Shape.class, long.class,
                            long.class, long.class, long.class, float.class, DialogProperties.class, Composer.class,
                            int.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AlertDialogRenderer() {
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, the four
     * colours, properties). The tonal elevation is always left at its default (bit 12 of defaults).
     */
    public static void render(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        try {
            ALERT_DIALOG.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                    containerColor, iconContentColor, titleContentColor, textContentColor, 0f, properties, composer,
                    changed, changed1, defaults | 0x1000);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
