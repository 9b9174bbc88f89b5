/*
 * Serializes long arrays element by element through a composite encoder. On decode it rebuilds
 * them by appending into a growable LongArrayBuffer, seeded either from an existing array or from
 * an empty one.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class LongArrayCodec extends PrimitiveArrayCodec {
    public static final LongArrayCodec instance = new LongArrayCodec(LongCodec.INSTANCE);

    @Override
    public final Object toBuilder(Object content) {
        long[] values = (long[]) content;
        LongArrayBuffer builder = new LongArrayBuffer();
        // The given array becomes the buffer itself, with position at its end, so decoded values
        // append after the existing ones.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        LongArrayBuffer target = (LongArrayBuffer) builder;
        // index only tells the decoder which element to read; the value always lands at position,
        // never at index.
        long value = decoder.decodeLongElement(this.descriptor, index);
        ArrayBuilders.ensureExtraCapacity(target);
        target.buffer[target.position++] = value;
    }

    @Override
    public final Object newEmptyArray() {
        return new long[0];
    }

    @Override
    public final int size(Object content) {
        long[] values = (long[]) content;
        return values.length;
    }

    @Override
    public final void writeElements(CompositeEncoder encoder, Object content, int size) {
        long[] values = (long[]) content;

        // size is taken as given, so a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; ++index) {
            encoder.encodeLongElement(this.descriptor, index, values[index]);
        }

    }

    public LongArrayCodec(Codec3 elementSerializer) {
        super(elementSerializer);
    }
}
