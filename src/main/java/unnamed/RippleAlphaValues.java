/*
 * Fixed ripple alpha values with no fields: dragged 0.16, focused 0.1, hovered 0.08 and pressed
 * 0.1. All instances are equal to one another.
 */
package unnamed;

public final class RippleAlphaValues {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlphaValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the constants, so every instance hashes alike, as equals
        // requires.
        return Float.hashCode(0.1f) + HashUtils.mix(0.08f, HashUtils.mix(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
