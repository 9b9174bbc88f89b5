// Holder of the vector icon defaults the icon builders read, handing on to the served Compose VectorKt (via VectorDefaults).
package unnamed;

public final class IconDefaults {
    /** DefaultFillType (PathFillType.NonZero) as its int value. */
    public static final int fillType = VectorDefaults.defaultFillType;

    /** The same default under the other name the icon code reads. */
    public static final int defaultFillType = VectorDefaults.defaultFillType;

    private IconDefaults() {
    }
}
