/*
 * A Gson adapter that reads and writes java.sql.Date as strings in the "MMM d, yyyy" pattern.
 * FACTORY returns it only when the requested raw type is exactly java.sql.Date. Reads and writes
 * share one SimpleDateFormat per adapter, so both lock on the adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {

    public static final PresenterFactory FACTORY = new PresenterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            // The match is exact, so any other raw type gets null.
            return typeToken.rawType == Date.class ? new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * No locale is given, so the default locale decides the month abbreviations.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() { }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null token is consumed and read as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // SimpleDateFormat is not thread safe, so we must lock it.
            TimeZone originalTz = dateFormat.getTimeZone();
            try {
                final java.util.Date d = dateFormat.parse(s);
                // Only the millisecond value is carried over into java.sql.Date.
                return new java.sql.Date(d.getTime());
            } catch (ParseException e) {
                // A parse failure becomes a JsonSyntaxException that includes the reader path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path "
                        + in.getPreviousPath(), e);
            } finally {
                // Do this no matter what
                dateFormat.setTimeZone(originalTz);
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null, not as a string.
        if (value == null) {
            out.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = dateFormat.format((java.util.Date) value);
        }
        out.value(text);
    }
}
