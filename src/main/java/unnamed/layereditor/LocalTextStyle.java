// The layer editor's typography local under the name it calls (LocalTextStyle.a): material3's LocalTypography, as
// TypographyLocals holds it.
package unnamed.layereditor;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.TypographyLocals;

public final class LocalTextStyle {
    private LocalTextStyle() {
    }

    public static final ProvidableCompositionLocal<Typography> a = TypographyLocals.LOCAL;
}
