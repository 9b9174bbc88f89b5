package unnamed.streamerutils2;

import androidx.compose.material3.AlertDialogDefaults;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ServedHandles;

/** material3's AlertDialog and its theme defaults, called as composables (with the composer and changed flags). */
public final class DialogDefaults {
    private static final MethodHandle ALERT_DIALOG = ServedHandles.find(AndroidAlertDialog_androidKt.class,
            "AlertDialog-Oix01E0", void.class, Function0.class, Function2.class, Modifier.class, Function2.class,
            Function2.class, Function2.class, Function2.class, Shape.class, long.class, long.class, long.class,
            long.class, float.class, DialogProperties.class, Composer.class, int.class, int.class, int.class);

    private DialogDefaults() {
    }

    /** The theme's dialog color for a DialogTokens color token. */
    public static long color(int token, Composer composer) {
        switch (token) {
            case DialogTokens.containerColor:
                return AlertDialogDefaults.INSTANCE.getContainerColor(composer, 6);
            case DialogTokens.iconColor:
                return AlertDialogDefaults.INSTANCE.getIconContentColor(composer, 6);
            case DialogTokens.titleColor:
                return AlertDialogDefaults.INSTANCE.getTitleContentColor(composer, 6);
            case DialogTokens.textColor:
                return AlertDialogDefaults.INSTANCE.getTextContentColor(composer, 6);
            default:
                throw new IllegalArgumentException("not a dialog color token: " + token);
        }
    }

    /** The theme's dialog shape. */
    public static Shape shape(Composer composer) {
        return AlertDialogDefaults.INSTANCE.getShape(composer, 6);
    }

    /**
     * material3 AlertDialog with every argument given; changed holds the flags of
     * the first ten arguments, changed1 those of the colors after them and of properties, as StyledSurface passes them.
     */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            DialogProperties properties, Composer composer, int changed, int changed1) {
        alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed,
                changed1, 0);
    }

    /**
     * material3 AlertDialog; a set bit of defaults leaves its argument at the served default (bit 12 the tonal
     * elevation). MediaComposables.alertDialog and AlertDialogRenderer.render hand on to it.
     */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        try {
            ALERT_DIALOG.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                    containerColor, iconContentColor, titleContentColor, textContentColor,
                    tonalElevation, properties, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
