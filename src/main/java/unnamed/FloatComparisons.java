// Holder of the Dp comparison the padding element uses, handing on to Dimensions (Dp.equals on the float values).
package unnamed;

public final class FloatComparisons {
    private FloatComparisons() {
    }

    public static boolean equal(float first, float second) {
        return Dimensions.areEqual(first, second);
    }
}
