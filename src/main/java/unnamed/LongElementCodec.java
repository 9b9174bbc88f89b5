// Serializer of one ULong element under the project's Codec3, handing on to kotlinx.serialization's ULongSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ULongSerializer;

public final class LongElementCodec implements Codec3 {
    public static final LongElementCodec INSTANCE = new LongElementCodec();

    /** Seen as a KSerializer: values go in and out boxed (kotlin.ULong). */
    private static final KSerializer SERIALIZER = ULongSerializer.INSTANCE;

    private LongElementCodec() {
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
