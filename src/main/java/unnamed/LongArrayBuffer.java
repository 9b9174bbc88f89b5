// Growing buffer a long[] is read into (kotlinx.serialization's LongArrayBuilder): position counts the elements so far.
package unnamed;

import java.util.Arrays;

public class LongArrayBuffer extends ArrayValueBuilder {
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
        return Arrays.copyOf(buffer, position);
    }
}
