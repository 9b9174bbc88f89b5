/*
 * Serializes primitive boolean arrays through kotlinx.serialization without boxing the elements.
 * Encoding opens a structure on a PrimitiveArrayDescriptor built around the element serializer's
 * descriptor, writes the first size elements by index, then closes the structure. Decoding is
 * handed to readCollection. Building goes through an IndexedCursor that toBuilder makes from an
 * empty array; its index is the current size and its item is the result. The generic iterator and
 * insert paths throw IllegalStateException, so elements must be written by writeElements and
 * appended through the builder.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

public abstract class BooleanArrayCodec extends CollectionCodec {
    public final PrimitiveArrayDescriptor descriptor;

    public BooleanArrayCodec(Codec3 primitiveSerializer) {
        super(primitiveSerializer);
        this.descriptor = new PrimitiveArrayDescriptor(primitiveSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return readCollection(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int size = collectionSize(obj);
        PrimitiveArrayDescriptor descriptor = this.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        writeElements(structure, obj, size);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object newBuilder() {
        return (IndexedCursor) toBuilder(empty());
    }

    @Override
    public final int builderSize(Object obj) {
        IndexedCursor c = (IndexedCursor) obj;
        // getClass() serves only as a null check, so a null builder throws NullPointerException
        // here.
        c.getClass();
        return c.getIndex();
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final Object buildResult(Object obj) {
        IndexedCursor c = (IndexedCursor) obj;
        c.getClass();
        return c.getItem();
    }

    @Override
    public final void insert(Object obj, Object obj2, int index) {
        IndexedCursor c = (IndexedCursor) obj;
        c.getClass();
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

    public Object empty() {
        return new boolean[0];
    }

    /**
     * size must not exceed the array length. Each element is written with its own index, so
     * positions 0 to size-1 line up with the descriptor's element indices.
     */
    public void writeElements(CompositeEncoder encoder, Object content, int size) {
        boolean[] content2 = (boolean[]) content;
        encoder.getClass();
        content2.getClass();
        for (int index = 0; index < size; index++) {
            boolean value = content2[index];
            encoder.encodeBooleanElement(this.descriptor, index, value);
        }
    }
}
