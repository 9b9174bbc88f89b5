// Holder of the step the shrunk build runs before each platform ColorSpace.Rgb is made (an API-model outline that only
// loads the class); the served platform needs nothing there.
package unnamed;

public final class ColorSpaceCompat {
    private ColorSpaceCompat() {
    }

    /** Nothing to prepare: ColorSpace.Rgb is constructed directly (API 26+, callers gate it). */
    public static void prepare() {
    }
}
