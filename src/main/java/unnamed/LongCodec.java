// Serializer of one Long element under the project's Codec3, handing on to kotlinx.serialization's LongSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class LongCodec implements Codec3 {
    public static final LongCodec INSTANCE = new LongCodec();

    private static final KSerializer SERIALIZER = LongSerializer.INSTANCE;

    private LongCodec() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SERIALIZER.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return SERIALIZER.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SERIALIZER.serialize(encoder, value);
    }
}
