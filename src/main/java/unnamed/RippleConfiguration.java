/*
 * Ripple settings whose color is always ColorHolder.DEFAULT, compared and hashed by that packed
 * color.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        long defaultColor = ColorHolder.DEFAULT;
        color = defaultColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RippleConfiguration) {
                long color = ((RippleConfiguration) o).color;
                int colorSpace = ColorHolder.COLOR_SPACE;
                // Colors are compared through ColorEquality.isEqual rather than a raw comparison
                // of the longs.
                if (ColorEquality.isEqual(this.color, color)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorSpace = ColorHolder.COLOR_SPACE;
        return Long.hashCode(color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is always printed as null, since the class holds no alpha.
        return "RippleConfiguration(color=" + ColorHolder.format(color) + ", rippleAlpha=null)";
    }
}
