// Holder of material3's IconButton with an icon as the screens call it (IconButtons.button), handing on to the served
// IconButtonKt.IconButton and the Icon of MediaDialogContents.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class IconButtons {
    private IconButtons() {
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource) { Icon(icon) }; defaults has the served bits
     * (1 modifier, 2 enabled, 3 colors, 4 interaction source).
     */
    @SuppressWarnings("unchecked")
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, ImageVector icon, Composer composer, int changed,
            int defaults) {
        Function2<Composer, Integer, Unit> content = (iconComposer, ch) -> {
            MediaDialogContents.icon(icon, iconComposer);
            return Unit.INSTANCE;
        };
        IconButtonKt.IconButton((Function0<Unit>) onClick, modifier, enabled, colors, interactionSource, content,
                composer, 0, defaults & 0x1E);
    }
}
