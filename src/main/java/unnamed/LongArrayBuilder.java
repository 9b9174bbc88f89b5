// Growing buffer a ULongArray is read into (kotlinx.serialization's ULongArrayBuilder): the unsigned longs are kept as a
// long[] (LongArrayBuffer) and built into a LongArrayValue.
package unnamed;

public final class LongArrayBuilder extends LongArrayBuffer {
    @Override
    public Object build() {
        return new LongArrayValue((long[]) super.build());
    }
}
