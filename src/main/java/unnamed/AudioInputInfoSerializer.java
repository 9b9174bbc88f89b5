// Serializer for AudioInputInfo: the elements id (0), name (1) and type (2), all required.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AudioInputInfoSerializer implements GeneratedSerializer {
    public static final AudioInputInfoSerializer INSTANCE = new AudioInputInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.tuner.transfer.AudioInputInfo", INSTANCE, 3);
        serialDesc.addElement("id", false);
        serialDesc.addElement("name", false);
        serialDesc.addElement("type", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        int id = 0;
        String name = null;
        String type = null;
        int seen = 0;
        boolean continueDecoding = true;
        while (continueDecoding) {
            int index = composite.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    continueDecoding = false;
                    break;
                case 0:
                    id = composite.decodeIntElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = composite.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    type = composite.decodeStringElement(serialDesc, 2);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDesc);
        if (seen != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, serialDesc);
        }
        return new AudioInputInfo(id, name, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AudioInputInfo info = (AudioInputInfo) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeIntElement(descriptor, 0, info.id);
        composite.encodeStringElement(descriptor, 1, info.name);
        composite.encodeStringElement(descriptor, 2, info.type);
        composite.endStructure(descriptor);
    }
}
