// Holder of the settings screens' horizontal divider under the name the recorder settings screen calls, handing on to
// VideoSettingsItems.divider (the served material3 HorizontalDivider).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SettingsDivider {
    private SettingsDivider() {
    }

    /** A horizontal divider; a null modifier, zero thickness and zero color take the served defaults. */
    public static void draw(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        VideoSettingsItems.divider(modifier, thickness, color, composer, changed);
    }
}
