/*
 * Serializer for the WidgetEditor route with two string elements: id, which is required, and type,
 * which is optional and left out when it is "widget". deserialize reads elements in any order,
 * records which were present in a bit mask and hands the mask to WidgetEditor's constructor.
 * serialize always writes id, and writes type only when needed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WidgetEditorSerializer implements GeneratedSerializer {
    public static final WidgetEditorSerializer INSTANCE = new WidgetEditorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor names the route class and declares two elements; the flag on each
        // addElement marks whether that element is optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.navigation.NavRoute.WidgetEditor", INSTANCE, 2);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("type", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements, id and type, use the String serializer.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WidgetEditorSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String id = null;
        // The loop runs until decodeElementIndex returns -1, which ends the structure.
        int decoding = 1;
        int seenMask = 0;
        String type = null;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    type = composite.decodeStringElement(descriptor, 1);
                    // Bit 0 records id and bit 1 records type: input with only id gives mask 1,
                    // and input with both gives 3.
                    seenMask |= 2;
                    continue;
                }
                id = composite.decodeStringElement(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        // The constructor receives the mask together with both values, which stay null for any
        // element not read.
        return new WidgetEditor(seenMask, id, type);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WidgetEditor editor = (WidgetEditor) value;
        editor.getClass();
        SerialDescriptor descriptor = WidgetEditorSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        String id = editor.id;
        String type = editor.type;
        composite.encodeStringElement(descriptor, 0, id);
        // type is written when the encoder asks for defaults or when its value is anything other
        // than "widget". With defaults off, a type of "widget" is omitted and only id is encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Checks.areEqual(type, "widget")) {
            composite.encodeStringElement(descriptor, 1, type);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The route's descriptor, as WidgetEditor's deserializing constructor asks for it. */
    public final SerialDescriptor descriptor() {
        return descriptor;
    }
}
