// Companion of DateTimeValue (kotlinx-datetime's LocalDateTime.Companion): parses an ISO date-time and names the serializer.
package unnamed;

import java.time.LocalDateTime;
import kotlinx.serialization.KSerializer;

public final class DateTimeValueCompanion {
    /** An ISO-8601 date-time such as 2024-05-01T13:45:00. */
    public final DateTimeValue parse(String text) {
        return new DateTimeValue(LocalDateTime.parse(text));
    }

    public final KSerializer<DateTimeValue> serializer() {
        return DateTimeValueSerializer.INSTANCE;
    }
}
