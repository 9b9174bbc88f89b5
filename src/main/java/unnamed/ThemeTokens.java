// The app's theme colours as a composition local (ComposeLambda kind 13 reads its base colour). Nothing in the tree
// provides a value, so its default applies: white content, as over the badge's translucent black.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeTokens {
    private ThemeTokens() {
    }

    /** The default theme colours: base is white (0xFFFFFFFF as a packed Compose sRGB colour). */
    public static final ThemeColors DEFAULT_COLORS = new ThemeColors() {
    };

    public static final ProvidableCompositionLocal LOCAL_COLORS =
            CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT_COLORS);

    /** The layer preview's status colours (ThemeValues). */
    public static final ProvidableCompositionLocal COLORS = ThemeValueLocals.COLORS;
}
