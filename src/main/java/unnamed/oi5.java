// Shrunk holder of material3's AlertDialog as ComposeUtils calls it (oi5.a), handing on to AlertDialogRenderer.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class oi5 {
    private oi5() {
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, the four
     * colours, properties); the tonal elevation is left at its default.
     */
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed,
            int changed1, int defaults) {
        AlertDialogRenderer.render(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed,
                changed1, defaults);
    }

    /** currentCompositeKeyHash: the composer's compound key hash (the key a layout node's state is saved under). */
    public static int u(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /**
     * The choice dialog as ComposableBlock kind 1 calls it inline (oi5.e, the same call MediaUtils.showChoiceDialog
     * makes): an AlertDialog of the title, the text and the buttons, dismissed by onDismissRequest.
     */
    public static void e(Function0 onDismissRequest, Function2 title, Function2 text, Function2 buttons,
            Composer composer, int changed) {
        AlertDialogRenderer.render(onDismissRequest, buttons, null, null, null, title, text, null, 0L, 0L, 0L, 0L, null,
                composer, 0, 0, 0x3f9c);
    }
}
