// Holder of the material3 Switch as the settings forms call it, handing on to the served SwitchKt.Switch.
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class Switches {
    private Switches() {
    }

    /**
     * Switch(checked, onCheckedChange, modifier, enabled, colors); defaults is the served Switch's default mask (bit 3
     * thumbContent and bit 6 interactionSource are always left to their defaults).
     */
    public static void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed,
                defaults | 8 | 64);
    }
}
