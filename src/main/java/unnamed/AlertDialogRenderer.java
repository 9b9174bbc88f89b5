// Holder of material3's AlertDialog under the name CompatUtils' dialogs call (AlertDialogRenderer.render).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaComposables;

public final class AlertDialogRenderer {
    private AlertDialogRenderer() {
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, the four
     * colours, properties): MediaComposables.alertDialog's, the tonal elevation left at its default.
     */
    public static void render(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        MediaComposables.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed,
                changed1, defaults);
    }
}
