// Base of the written kotlinx.serialization generated serializers whose elements are all required and each has its
// served serializer (AudioInputInfoSerializer, GpsLocationSerializer, VideoFilterEditorSerializer): the descriptor
// of the serial name and element names, the decoding loop with its missing-field check, and the encoding in order.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Subclasses give the serial name, the element names and one child serializer per element, and
 * convert between a value and its element array through create and elements.
 */
public abstract class RequiredFieldsSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    private final KSerializer[] children;

    /**
     * names and children must match one to one and in the same order, since the descriptor counts
     * names while decoding sizes its array by children; every element is added as required.
     */
    protected RequiredFieldsSerializer(String serialName, String[] names, KSerializer... children) {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(serialName, this, names.length);
        for (String name : names) {
            serialDesc.addElement(name, false);
        }
        this.descriptor = serialDesc;
        this.children = children;
    }

    /** The value of the decoded elements, in element order. */
    protected abstract Object create(Object[] elements);

    /** The value's elements, in element order. */
    protected abstract Object[] elements(Object value);

    @Override
    public final KSerializer[] childSerializers() {
        // A clone is returned so that callers cannot replace entries of the shared array.
        return this.children.clone();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(this.descriptor);
        Object[] elements = new Object[this.children.length];
        int seen = 0;
        // Elements can arrive in any order; each index is taken until DECODE_DONE.
        for (int index; (index = composite.decodeElementIndex(this.descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index < 0 || index >= elements.length) {
                throw new UnknownFieldException(index);
            }
            elements[index] = composite.decodeSerializableElement(this.descriptor, index, this.children[index], null);
            // seen keeps one bit per decoded index: for three elements where 0 and 2 were decoded,
            // seen = 0b101.
            seen |= 1 << index;
        }
        composite.endStructure(this.descriptor);
        // For three elements, all = 0b111, so in the example above seen differs from all and the
        // masks reach throwMissingFieldException, which names element 1 from the descriptor.
        int all = (1 << elements.length) - 1;
        if (seen != all) {
            PluginExceptionsKt.throwMissingFieldException(seen, all, this.descriptor);
        }
        return create(elements);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Elements are written in index order with the matching child serializer, so elements()
        // must return them in descriptor order.
        Object[] elements = elements(value);
        CompositeEncoder composite = encoder.beginStructure(this.descriptor);
        for (int index = 0; index < elements.length; index++) {
            composite.encodeSerializableElement(this.descriptor, index, this.children[index], elements[index]);
        }
        composite.endStructure(this.descriptor);
    }
}
