// Two 32-bit values packed in one long (the high half first): a Compose Size or a text range, as its users read it.
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public long packedValue() {
        return packed;
    }
}
