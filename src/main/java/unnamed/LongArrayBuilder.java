// Growing buffer a ULongArray is read into (kotlinx.serialization's ULongArrayBuilder): the unsigned longs are kept as a long[].
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayValueBuilder {
    public long[] buffer = new long[0];

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            // Grows at least twofold so appends stay cheap.
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public Object build() {
        return new LongArrayValue(Arrays.copyOf(buffer, position));
    }
}
