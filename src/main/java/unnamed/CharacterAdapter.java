/*
 * A Gson adapter that maps a JSON string of exactly one character to a char and back. Reading
 * turns a JSON null into null, and any other length fails. Writing emits the value's text form, or
 * JSON null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class CharacterAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token kind 9 is a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String strNextString = jsonReader.nextString();
        if (strNextString.length() != 1) {
            // Both "" and "ab" end up here, and the message ends with the reader's previous path,
            // such as "$.name".
            throw new JsonSyntaxException(TextBuilders.of("Expecting character, got: ", strNextString, "; at ").append(jsonReader.getPreviousPath()).toString());
        }
        return strNextString.charAt(0);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value is written as JSON null; otherwise String.valueOf turns 'x' into the
        // one-letter string "x".
        jsonWriter.value(value == null ? null : String.valueOf(value));
    }
}
