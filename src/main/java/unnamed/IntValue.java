// An unsigned 32-bit value as WebIcons.parseIntOrNull returns it (Kotlin's boxed UInt): the bits are kept as they are.
package unnamed;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValue && ((IntValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /** The unsigned decimal text, e.g. "4294967295" for all bits set. */
    @Override
    public String toString() {
        return Integer.toUnsignedString(value);
    }
}
