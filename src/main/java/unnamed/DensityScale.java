/*
 * Immutable Density implementation backed by two floats, with value equality: instances with the
 * same density and font scale compare equal and hash alike.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityScale implements Density {
    public final float density;
    public final float fontScale;

    public DensityScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DensityScale)) return false;
        DensityScale o = (DensityScale) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which == does not.
        if (Float.compare(density, o.density) != 0) return false;
        return Float.compare(fontScale, o.fontScale) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(density) * 31 + Float.hashCode(fontScale);
    }

    public final String toString() {
        return "DensityImpl(density=" + density + ", fontScale=" + fontScale + ")";
    }
}
