/*
 * Restates KSerializer's descriptor, deserialize and serialize methods for serializers typed to
 * Object, so implementors handle untyped values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Codec3 extends KSerializer<Object> {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);

    void serialize(Encoder encoder, Object value);
}
