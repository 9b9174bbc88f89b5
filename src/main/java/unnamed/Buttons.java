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
}
