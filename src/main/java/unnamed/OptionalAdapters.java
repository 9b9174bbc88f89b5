// The java.time adapters the default registry adds only where java.time loads (it makes this class reflectively and drops it on a
// LinkageError). Inferred from ZonedDateTimeAdapter, the one java.time adapter the app holds: a ZonedDateTime is the object of its
// fields "dateTime", "offset" and "zone", so its parts here keep the same field-object form ("date"/"time", "totalSeconds", "id").
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public final class OptionalAdapters implements AdapterSource {
    /** LocalDateTime as {"date": {"year", "month", "day"}, "time": {"hour", "minute", "second", "nano"}}. */
    public static final TypeAdapter HELPER = new TypeAdapter() {
        @Override
        public Object read(JsonReader in) throws IOException {
            // Both parts start null so that one missing from the object is caught by the
            // requireField checks below rather than passed to LocalDateTime.of.
            LocalDate date = null;
            LocalTime time = null;
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                switch (in.nextName()) {
                    case "date": {
                        // A month of 13 or a day of 31 in a 30-day month gets past readInts but
                        // makes LocalDate.of throw DateTimeException.
                        int[] fields = readInts(in, "year", "month", "day");
                        date = LocalDate.of(fields[0], fields[1], fields[2]);
                        continue;
                    }
                    case "time": {
                        int[] fields = readInts(in, "hour", "minute", "second", "nano");
                        time = LocalTime.of(fields[0], fields[1], fields[2], fields[3]);
                        continue;
                    }
                    // Unknown names are skipped, and the loop goes on to the next name after the
                    // switch as it does after continue.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            AdapterNullCheck.requireField(date, "date", in);
            AdapterNullCheck.requireField(time, "time", in);
            return LocalDateTime.of(date, time);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            LocalDateTime dateTime = (LocalDateTime) value;
            out.beginObject();
            out.name("date").beginObject();
            out.name("year").value(dateTime.getYear());
            out.name("month").value(dateTime.getMonthValue());
            out.name("day").value(dateTime.getDayOfMonth());
            out.endObject();
            out.name("time").beginObject();
            out.name("hour").value(dateTime.getHour());
            out.name("minute").value(dateTime.getMinute());
            out.name("second").value(dateTime.getSecond());
            // Every field is written, zeros included, so a value read back is equal to the one
            // written.
            out.name("nano").value(dateTime.getNano());
            out.endObject();
            out.endObject();
        }
    };

    /** A ZoneId as {"totalSeconds": n} when it is a fixed offset, else as {"id": "Region/City"}. */
    public static final TypeAdapter ZONE_ID = new TypeAdapter() {
        @Override
        public Object read(JsonReader in) throws IOException {
            String id = null;
            Integer totalSeconds = null;
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                switch (in.nextName()) {
                    case "id":
                        id = in.nextString();
                        continue;
                    case "totalSeconds":
                        totalSeconds = in.nextInt();
                        continue;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // totalSeconds wins when both keys appear: {"id": "Europe/Paris", "totalSeconds":
            // 3600} reads as the fixed offset of one hour, not the region.
            if (totalSeconds != null) {
                return ZoneOffset.ofTotalSeconds(totalSeconds);
            }
            AdapterNullCheck.requireField(id, "id", in);
            return ZoneId.of(id);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.beginObject();
            // ZoneOffset is itself a ZoneId, so it must be tested first; otherwise an offset would
            // be written under "id".
            if (value instanceof ZoneOffset) {
                out.name("totalSeconds").value(((ZoneOffset) value).getTotalSeconds());
            } else {
                out.name("id").value(((ZoneId) value).getId());
            }
            out.endObject();
        }
    };

    /** LocalDateTime, ZoneOffset, ZoneId and ZonedDateTime (the last through ZonedDateTimeAdapter kind 0). */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            // Returning null for any other raw type lets Gson ask the next factory in its list.
            Class rawType = typeToken.getRawType();
            if (rawType == LocalDateTime.class) {
                // nullSafe maps JSON null to a Java null and back, so the adapters themselves
                // never see null.
                return HELPER.nullSafe();
            }
            // isAssignableFrom matches both ZoneOffset and the region ids, which share the one
            // ZONE_ID adapter.
            if (ZoneId.class.isAssignableFrom(rawType)) {
                return ZONE_ID.nullSafe();
            }
            if (rawType == ZonedDateTime.class) {
                // ZONE_ID is handed over for two slots, matching the "offset" and "zone" fields,
                // each a ZoneId; a new ZonedDateTimeAdapter is built on each call.
                return new ZonedDateTimeAdapter(new DateTimeAdapter(HELPER), ZONE_ID, ZONE_ID, (byte) 0).nullSafe();
            }
            return null;
        }
    };

    /**
     * The registry creates this class reflectively, so it needs this public no-argument
     * constructor.
     */
    public OptionalAdapters() {
    }

    @Override
    public TypeAdapterFactory get() {
        // Every instance hands out the same static FACTORY.
        return FACTORY;
    }

    /** The int fields of one JSON object, in the order of names; unknown names are skipped, missing ones fail. */
    static int[] readInts(JsonReader in, String... names) throws IOException {
        Integer[] values = new Integer[names.length];
        in.beginObject();
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            // Names map to slots by position: with hour, minute, second and nano, the object
            // {"minute": 5, "x": true, "hour": 2, "second": 0, "nano": 0} fills slots 1 and 0,
            // skips x, then fills 2 and 3, giving [2, 5, 0, 0].
            int index = java.util.Arrays.asList(names).indexOf(name);
            if (index < 0) {
                in.skipValue();
            } else {
                // A name seen twice keeps its last value.
                values[index] = in.nextInt();
            }
        }
        in.endObject();
        int[] result = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // The check comes before unboxing; a null left in values would otherwise throw
            // NullPointerException on the next line rather than name the missing field.
            AdapterNullCheck.requireField(values[i], names[i], in);
            result[i] = values[i];
        }
        return result;
    }
}
