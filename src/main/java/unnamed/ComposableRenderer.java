package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Holder of the Material3 Switch under the names the settings rows call it, handing on to the served Switch
 * (Switches.toggle through the subclass).
 */
public class ComposableRenderer {
    ComposableRenderer() {
    }

    /**
     * Material3 Switch(checked, onCheckedChange, modifier, enabled, colors); the thumb content and the interaction
     * source are left at their defaults. The defaults mask keeps Switch's bits (2 modifier, 4 enabled, 5 colors).
     */
    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed,
                defaults | 8 | 64);
    }

    /** The same Switch under the name the recorder settings' trailing switch calls it. */
    public static void switchControl(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        render(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }

    /** The same Switch under the name the stream settings' trailing switches call it (SettingsRenderer). */
    public static void SwitchControl(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        render(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }

    /** The same Switch under the name the settings forms call it (Switches.toggle). */
    public static void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        render(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}
