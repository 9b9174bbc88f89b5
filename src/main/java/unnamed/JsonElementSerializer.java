/*
 * Codec for kotlinx.serialization JsonElement trees that only works with the JSON format. Decoding
 * asks the JSON decoder for one whole element. Encoding dispatches on the element's concrete kind
 * to the library's matching primitive, object or array serializer. The descriptor is taken from
 * the library's own JsonElementSerializer, so schemas built from this codec look the same as for
 * the library type.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonElementSerializer implements Codec3 {

    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final SerialDescriptor descriptor = kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        // asJsonDecoder throws if the decoder is not a JSON decoder, so this codec cannot read
        // from other formats.
        return JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((JsonElement) value).getClass();
        // The returned encoder is discarded; the call is kept for its check, which fails on a
        // non-JSON encoder before anything is written.
        JsonElementSerializersKt.asJsonEncoder(encoder);

        if (value instanceof JsonPrimitive) {
            // JsonNull is a JsonPrimitive in this library, so null values also take this branch.
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, (JsonPrimitive) value);
        } else if (value instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, (JsonObject) value);
        } else if (value instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, (JsonArray) value);
        } else {
            // Any other JsonElement subtype is routed to ErrorReporter2.noBranchMatched.
            ErrorReporter2.noBranchMatched();
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
