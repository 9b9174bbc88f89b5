// Holder of the theme's typography composition local: the served material3 LocalTypography.
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> LOCAL = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = LOCAL;

    private TypographyLocals() {
    }
}
