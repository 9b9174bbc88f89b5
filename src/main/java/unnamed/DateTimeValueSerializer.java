// Serializer of DateTimeValue as its ISO-8601 text (kotlinx-datetime's LocalDateTimeIso8601Serializer), on kotlinx.serialization.
package unnamed;

import java.time.LocalDateTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a DateTimeValue as a single string and reads it back by parsing that string with
 * java.time's LocalDateTime.parse. The descriptor declares a primitive string kind, so encoders
 * treat the value as a bare string rather than a structure.
 */
public final class DateTimeValueSerializer implements KSerializer<DateTimeValue> {
    public static final DateTimeValueSerializer INSTANCE = new DateTimeValueSerializer();

    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("unnamed.DateTimeValue", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, DateTimeValue value) {
        encoder.encodeString(value.toString());
    }

    @Override
    public DateTimeValue deserialize(Decoder decoder) {
        // Text that isn't an ISO-8601 local date-time, such as one ending in an offset, throws
        // DateTimeParseException.
        return new DateTimeValue(LocalDateTime.parse(decoder.decodeString()));
    }
}
