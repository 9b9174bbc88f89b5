// A kotlin.UShort value as UShortSerializer reads and writes it: the 16 bits held in a short.
package unnamed;

public final class UShortBox {
    public final short value;

    public UShortBox(short value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return other instanceof UShortBox && ((UShortBox) other).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        // Unsigned: the short's bits read as 0..65535.
        return String.valueOf(value & 0xFFFF);
    }
}
