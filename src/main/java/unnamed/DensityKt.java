// Holder of the default Density a graphics layer starts with, handing on to the served androidx.compose.ui.unit.DensityKt.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityKt {
    private DensityKt() {
    }

    /** Density(1f): density 1, font scale 1. */
    public static Density defaultDensity() {
        return androidx.compose.ui.unit.DensityKt.Density(1.0f, 1.0f);
    }
}
