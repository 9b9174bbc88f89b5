// Dp helpers: two Dp values (floats) are equal as Dp.equals compares them (Float.compare).
package unnamed;

public final class Dimensions {
    private Dimensions() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /**
     * The divider bar of ComposableLambdaHolder (index 1): its thickness and the space above and below it, in dp.
     * Inferred: Material 3's divider thickness (1 dp) and the usual 8 dp gap of the settings lists.
     */
    public static final float dividerThickness = 1.0f;
    public static final float verticalPadding = 8.0f;
}
