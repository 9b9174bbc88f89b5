// Holder of the layer editor's full-width outlined buttons as it calls them (ButtonRenderer.b), handing on to
// Buttons.outlinedButton (the web layer form's button).
package unnamed.layereditor;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import unnamed.Buttons;

public final class ButtonRenderer {
    private ButtonRenderer() {
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues padding, Function3 content, Composer composer,
            int changed, int defaults) {
        Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer,
                changed, defaults);
    }
}
