// Holder of the icon button as the layer editor calls it (IconButtonRenderer.c, the same call shape as ContentLambda
// kind 5's IconButtons.button), handing on to IconButtons.button.
package unnamed.layereditor;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import unnamed.IconButtons;

public final class IconButtonRenderer {
    private IconButtonRenderer() {
    }

    public static void c(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, ImageVector icon, Composer composer, int changed, int defaults) {
        IconButtons.button(onClick, modifier, enabled, colors, interactionSource, icon, composer, changed, defaults);
    }
}
