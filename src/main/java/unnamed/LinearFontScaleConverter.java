/*
 * Scales a value linearly by a fixed fontScale: forward multiplies and inverse divides. With
 * fontScale 1.5, forward(10) gives 15 and inverse(15) gives 10 again.
 */
package unnamed;

public final class LinearFontScaleConverter implements FloatMapping {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float forward(float value) {
        return value * this.fontScale;
    }

    @Override
    public final float inverse(float value) {
        // With fontScale 0 this float division yields Infinity, or NaN for a value of 0, instead
        // of throwing.
        return value / this.fontScale;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode below.
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) object).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return Errors.format(this.fontScale, "LinearFontScaleConverter(fontScale=", ")");
    }
}
