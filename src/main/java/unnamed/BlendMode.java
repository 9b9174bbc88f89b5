// A blend mode as a graphics layer holds it (Compose's BlendMode, boxed): value is the served BlendMode's int.
package unnamed;

public final class BlendMode {
    /** BlendMode.SrcOver (3), a layer's default. */
    public static final BlendMode DEFAULT = new BlendMode(3);

    public final int value;

    public BlendMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlendMode && ((BlendMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
