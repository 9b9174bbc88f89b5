// Holder of the divider defaults the screens read (DividerSpec.thickness): material3 DividerDefaults.Thickness, 1 dp.
package unnamed;

public final class DividerSpec {
    /** DividerDefaults.Thickness in dp. */
    public static final float thickness = 1.0F;

    private DividerSpec() {
    }
}
