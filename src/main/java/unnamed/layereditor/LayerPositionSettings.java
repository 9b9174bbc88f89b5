// Holder of the switch as the image layer form calls it (LayerPositionSettings.a, the periodic refresh switch),
// handing on to the served ComposableRenderer.switchControl.
package unnamed.layereditor;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LayerPositionSettings {
    private LayerPositionSettings() {
    }

    public static void a(boolean checked, Function1 onChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        unnamed.ComposableRenderer.switchControl(checked, onChange, modifier, enabled, colors, composer, changed, defaults);
    }
}
