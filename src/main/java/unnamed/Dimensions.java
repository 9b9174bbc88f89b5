// Dp helpers: two Dp values (floats) are equal as Dp.equals compares them (Float.compare).
package unnamed;

public final class Dimensions {
    private Dimensions() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
