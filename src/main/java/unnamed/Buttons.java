// Holder of material3's TextButton as the settings screens call it (Buttons.TextButton), handing on to the served
// ButtonKt.TextButton; border, content padding and interaction source always take their defaults.
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Buttons {
    private Buttons() {
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation) { content }; defaults has the served bits
     * (1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6 border, 7 content padding, 8 interaction source).
     */
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, Composer composer, int changed,
            int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, (BorderStroke) null,
                (PaddingValues) null, (MutableInteractionSource) null, content, composer, changed, defaults | 0x1C0);
    }

    /** The connection form's CDN check: a CDN whose login and password fields are shown (ButtonRenderer.needsCredentials). */
    public static boolean isCustom(PlatformType cdn) {
        return ButtonRenderer.needsCredentials(cdn);
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource) { content } as the forms call it, with a
     * sixth slot (shape) the served 1.3 IconButton does not have; defaults: 2 modifier, 4 enabled, 8 colors,
     * 16 interaction source.
     */
    @SuppressWarnings("unchecked")
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled,
            androidx.compose.material3.IconButtonColors colors, MutableInteractionSource interactionSource,
            Object shape, kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton((Function0<kotlin.Unit>) onClick, modifier, enabled, colors,
                interactionSource, content, composer, 0, defaults & 0x1E);
    }

    /**
     * OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding) { content }; the
     * interaction source keeps its default. defaults has the served bits (1 modifier ... 7 content padding).
     */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                (MutableInteractionSource) null, content, composer, changed, defaults | 0x100);
    }
}
