// Base of the serializers of primitive arrays (kotlinx.serialization's PrimitiveArraySerializer): an array is a list of its
// element serializer's values, written element by element and read into a growing ArrayValueBuilder.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

public abstract class BooleanArraySerializer implements Codec3 {
    public final SerialDescriptor descriptor;

    public BooleanArraySerializer(Codec3 elementSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(elementSerializer.getDescriptor());
    }

    public abstract int getSize(Object array);

    /** A builder holding the array's elements, positioned after them. */
    public abstract Object toBuilder(Object array);

    public abstract Object newEmptyArray();

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract void writeElements(CompositeEncoder encoder, Object array, int count);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = getSize(value);
        CompositeEncoder structure = encoder.beginCollection(descriptor, size);
        writeElements(structure, value, size);
        structure.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArrayValueBuilder builder = (ArrayValueBuilder) toBuilder(newEmptyArray());
        int startIndex = builder.position;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        if (structure.decodeSequentially()) {
            // The format knows the size up front: the elements come in order.
            int size = structure.decodeCollectionSize(descriptor);
            builder.ensureCapacity(startIndex + size);
            for (int i = 0; i < size; i++) {
                readElement(structure, startIndex + i, builder);
            }
        } else {
            while (true) {
                int index = structure.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                readElement(structure, startIndex + index, builder);
            }
        }
        structure.endStructure(descriptor);
        return builder.build();
    }
}
