// Base of the collection codecs named by BooleanArrayCodec (kotlinx.serialization's AbstractCollectionSerializer under
// the project's Codec3): a collection is read into a builder element by element and written through its iterator.
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionCodec implements Codec3 {
    public final Codec3 elementSerializer;

    public CollectionCodec(Codec3 elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    public abstract Object newBuilder();

    public abstract int builderSize(Object builder);

    public abstract Iterator collectionIterator(Object collection);

    public abstract int collectionSize(Object collection);

    /** A builder holding the collection's elements, positioned after them. */
    public abstract Object toBuilder(Object collection);

    public abstract Object buildResult(Object builder);

    public abstract void insert(Object builder, Object element, int index);

    /** Reads element index of the structure into the builder. */
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    /** Lets the builder make room for size elements before they are read; nothing by default. */
    public void checkCapacity(Object builder, int size) {
    }

    /** Reads a whole collection: in order when the format knows its size, else by element index until DECODE_DONE. */
    public final Object readCollection(Decoder decoder) {
        Object builder = newBuilder();
        int startIndex = builderSize(builder);
        CompositeDecoder structure = decoder.beginStructure(getDescriptor());
        if (structure.decodeSequentially()) {
            int size = structure.decodeCollectionSize(getDescriptor());
            checkCapacity(builder, size);
            for (int i = 0; i < size; i++) {
                readElement(structure, startIndex + i, builder);
            }
        } else {
            while (true) {
                int index = structure.decodeElementIndex(getDescriptor());
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                readElement(structure, startIndex + index, builder);
            }
        }
        structure.endStructure(getDescriptor());
        return buildResult(builder);
    }
}
