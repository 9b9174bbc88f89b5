/*
 * Serializes a StreamConfig as a four-element structure of three booleans and a long id, in a
 * fixed index order. One shared instance builds the descriptor once in the static block.
 * childSerializers, deserialize and serialize all rely on the element order 0 to 3 that the
 * descriptor declares.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConnectionEditorSerializer implements GeneratedSerializer {
    public static final ConnectionEditorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionEditorSerializer connectionEditor = new ConnectionEditorSerializer();
        INSTANCE = connectionEditor;
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.navigation.NavRoute.ConnectionEditor", connectionEditor, 4);
        // The false argument marks each element as not optional.
        k.addElement("isTalkback", false);
        k.addElement("isNdi", false);
        k.addElement("forceWebRtc", false);
        k.addElement("id", false);
        descriptor = k;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array positions must match element indices: Boolean serializers for indices 0 to 2, then
        // Long for id at index 3.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Bit i of mask is set when element i was read. For example, input holding only isNdi and
        // id gives 2 | 8 = 10. StreamConfig receives this mask alongside the values.
        int mask = 0;
        long id = 0;
        boolean isTalkback = false;
        boolean isNdi = false;
        boolean forceWebRtc = false;
        boolean decoding = true;
        while (decoding) {
            // Elements may arrive in any order, and -1 ends the structure. A field absent from the
            // input keeps its default here, false or 0.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                isTalkback = composite.decodeBooleanElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                isNdi = composite.decodeBooleanElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                forceWebRtc = composite.decodeBooleanElement(serialDescriptor, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    // An index beyond 3 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
                }
                id = composite.decodeLongElement(serialDescriptor, 3);
                mask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        return new StreamConfig(mask, isTalkback, isNdi, forceWebRtc, id);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StreamConfig streamConfig = (StreamConfig) value;
        // Dereferences value so that a null fails at once with a NullPointerException.
        streamConfig.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // Every element is written, even when it holds its default.
        structure.encodeBooleanElement(serialDescriptor, 0, streamConfig.isTalkback);
        structure.encodeBooleanElement(serialDescriptor, 1, streamConfig.isNdi);
        structure.encodeBooleanElement(serialDescriptor, 2, streamConfig.forceWebRtc);
        structure.encodeLongElement(serialDescriptor, 3, streamConfig.id);
        structure.endStructure(serialDescriptor);
    }
}
