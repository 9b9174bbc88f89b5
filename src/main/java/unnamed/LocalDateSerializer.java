// Serializer of a LocalDate under the project's Codec3, handing on to kotlinx-datetime's LocalDateSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements Codec3 {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    private static final KSerializer SERIALIZER = kotlinx.datetime.serializers.LocalDateSerializer.INSTANCE;

    private LocalDateSerializer() {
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
