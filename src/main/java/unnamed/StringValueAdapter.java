/*
 * Gson adapter that reads a JSON string or null and writes the value back out as a string.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringValueAdapter extends TypeAdapter {
    
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // token 9 marks a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader would stay positioned on it for the
            // next read.
            jsonReader.nextNull();
            return null;
        }
        return jsonReader.nextString();
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        jsonWriter.value((String) value);
    }
}
