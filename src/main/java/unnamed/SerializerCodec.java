// Any kotlinx.serialization KSerializer under the project's Codec3, handing on to it.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Lets any KSerializer stand where a Codec3 is expected. Each method hands straight on to the
 * wrapped serializer and converts no values.
 */
public class SerializerCodec implements Codec3 {
    /**
     * Raw type, so values pass through as Object with no type check here.
     */
    private final KSerializer serializer;

    public SerializerCodec(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }
}
