// Serializer of one Int element under the project's Codec3, handing on to kotlinx.serialization's IntSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

public final class IntCodec implements Codec3 {
    public static final IntCodec INSTANCE = new IntCodec();

    private static final KSerializer SERIALIZER = IntSerializer.INSTANCE;

    private IntCodec() {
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
