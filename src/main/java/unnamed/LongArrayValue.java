// A ULongArray value (kotlin.ULongArray): unsigned 64-bit numbers kept in a long[] storage.
package unnamed;

public final class LongArrayValue {
    public final long[] storage;

    public LongArrayValue(long[] storage) {
        this.storage = storage;
    }
}
