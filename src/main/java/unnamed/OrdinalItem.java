// A navigation route that carries one int: ListAppendAction puts it on the back stack with a LicenseType's ordinal
// (inferred from that one caller: the screen of the chosen product). A plain value route like VideoFilterEditor.
package unnamed;

public final class OrdinalItem {
    public final int ordinal;

    public OrdinalItem(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OrdinalItem && ordinal == ((OrdinalItem) other).ordinal);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(ordinal);
    }

    @Override
    public String toString() {
        return "OrdinalItem(ordinal=" + ordinal + ")";
    }
}
