/*
 * Gson adapter that reads JSON numbers as long values and writes them back as longs, with JSON
 * null mapping to null in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {


    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            // nextLong also accepts numeric strings; a value that does not fit a long raises
            // NumberFormatException, which is rethrown as JsonSyntaxException so Gson reports a
            // syntax error.
            return jsonReader.nextLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Inferred: Gson's long adapter (reads nextLong, writes longValue); no caller shows the width.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            // Any Number subtype is accepted; fractions are truncated by longValue, so 2.9 is
            // written as 2.
            jsonWriter.value(((Number) value).longValue());
        }
    }
}
