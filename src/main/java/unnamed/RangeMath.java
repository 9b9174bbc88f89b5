// Holder of the camera controls' slider arithmetic (RangeMath.positionOf).
package unnamed;

public final class RangeMath {
    private RangeMath() {
    }

    /** The slider position of a focus distance: the value kept within the range's min..max. */
    public static float positionOf(float value, FocusRange range) {
        return Math.max(range.min, Math.min(range.max, value));
    }
}
