// Holder of the theme's colour scheme composition local (the served material3 LocalColorScheme) and its colours.
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class ColorLocals {
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL = ColorSchemeKt.getLocalColorScheme();

    private ColorLocals() {
    }

    /** scheme.error. */
    public static long error(ColorScheme scheme) {
        return BroadcastComposables.SchemeColors.error(scheme);
    }

    /** scheme.secondary. */
    public static long secondary(ColorScheme scheme) {
        return BroadcastComposables.SchemeColors.secondary(scheme);
    }
}
