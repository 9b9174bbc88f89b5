/*
 * Value type wrapping a pointer icon type code stored as a short. Equality, hash and text form all
 * depend on that code alone.
 */
package unnamed;

public final class PointerIconType implements DefaultHolder2 {
    public final short value;

    public PointerIconType(int type) {
        // The int is narrowed to a short, so values outside that range wrap; for example, 65537
        // becomes 1.
        this.value = (short) type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match as well as an equal code.
        if (obj == null || obj.getClass() != PointerIconType.class || this.value != ((PointerIconType) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return HashUtils.wrap(this.value, "AndroidPointerIcon(type=", ")");
    }
}
