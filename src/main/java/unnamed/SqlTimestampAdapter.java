// Adapter of java.sql.Timestamp (Gson's SqlTimestampTypeAdapter): reads and writes through the java.util.Date adapter, with its factory; the timestamp entry of SqlTypeAdapters.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Converts java.sql.Timestamp to and from JSON through Gson's java.util.Date adapter, so
 * timestamps use the same date format as Dates. FACTORY builds this adapter only when the
 * requested raw type is exactly Timestamp and returns null otherwise, so Gson moves on to other
 * factories.
 */
public final class SqlTimestampAdapter extends TypeAdapter {
    public static final PresenterFactory FACTORY = new PresenterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.rawType == Timestamp.class ? new SqlTimestampAdapter(gson.getAdapter(Date.class)) : null;
        }
    };

    public final TypeAdapter dateAdapter;

    private SqlTimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Date date = (Date) dateAdapter.read(in);
        // The Timestamp is rebuilt from the date's milliseconds, and a null date stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Timestamp extends Date, so the value goes to the date adapter unchanged.
        dateAdapter.write(out, value);
    }
}
