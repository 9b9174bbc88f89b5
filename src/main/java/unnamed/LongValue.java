// An unsigned 64-bit value as WebIcons.parseLongOrNull returns it (Kotlin's boxed ULong): the bits are kept as they are.
package unnamed;

public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    /** The unsigned decimal text, e.g. "18446744073709551615" for all bits set. */
    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
