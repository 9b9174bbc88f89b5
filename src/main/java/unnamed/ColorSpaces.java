// Holder of the composition locals the icon code reads under the project name ColorSpaces, handing on to material3.
package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorSpaces {
    /** material3's LocalContentColor. */
    public static final ProvidableCompositionLocal contentColor = ContentColorKt.getLocalContentColor();

    private ColorSpaces() {
    }
}
