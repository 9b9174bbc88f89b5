// Serializer of the route VideoFilterEditor (a kotlinx.serialization generated serializer): id is element 0 and type
// element 1, both required, as the route's deserializing constructor checks (mask 3).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VideoFilterEditorSerializer implements GeneratedSerializer, Codec3 {
    public static final VideoFilterEditorSerializer INSTANCE = new VideoFilterEditorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Inferred: the serial name follows the other editor routes (NavRoute.WidgetEditor, NavRoute.ConnectionEditor);
        // the element order is that of toString and hashCode (id, then type).
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.navigation.NavRoute.VideoFilterEditor", INSTANCE, 2);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("type", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = VideoFilterEditorSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        long id = 0L;
        int type = 0;
        // Bit 0 records that id was read and bit 1 that type was read.
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    type = composite.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new VideoFilterEditor(seenMask, type, id);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VideoFilterEditor editor = (VideoFilterEditor) value;
        SerialDescriptor descriptor = VideoFilterEditorSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeLongElement(descriptor, 0, editor.id);
        composite.encodeIntElement(descriptor, 1, editor.type);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
