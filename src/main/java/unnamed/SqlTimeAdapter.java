// Adapter of java.sql.Time as "hh:mm:ss a" text (Gson's SqlTimeTypeAdapter), with its factory; the java.sql time entry of SqlTypeAdapters.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    /**
     * The factory answers only for a raw type of exactly java.sql.Time; it returns null for
     * anything else, so Gson moves on to its next factory.
     */
    public static final PresenterFactory FACTORY = new PresenterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.rawType == Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * The pattern is a 12-hour clock with an AM/PM marker, using the default locale and time zone;
     * both read and write use it only while holding the adapter's lock.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and read back as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // The time zone is saved before parsing and put back in the finally block, whether the
            // parse succeeds or throws.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                // A parse failure becomes a JsonSyntaxException naming the text and the JSON path
                // that precedes it.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            // A value that is not a java.util.Date fails this cast with a ClassCastException.
            text = format.format((Date) value);
        }
        out.value(text);
    }
}
