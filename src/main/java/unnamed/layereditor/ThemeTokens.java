// The layer editor's colour scheme local under the shrunk holder name it calls (ThemeTokens.a): material3's
// LocalColorScheme, as ColorLocals holds it.
package unnamed.layereditor;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.ColorLocals;

public final class ThemeTokens {
    private ThemeTokens() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> a = ColorLocals.LOCAL;
}
