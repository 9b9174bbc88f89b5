// Holder of Compose's vector defaults, handing on to the served androidx.compose.ui.graphics.vector.VectorKt.
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class VectorDefaults {
    /** DefaultFillType (PathFillType.NonZero) as its int value. */
    public static final int defaultFillType = VectorKt.getDefaultFillType();

    private VectorDefaults() {
    }
}
