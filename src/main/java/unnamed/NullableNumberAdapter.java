/*
 * Gson adapter that keeps numbers as unparsed text: a JSON null reads as null, and any other token
 * reads as a LazilyParsedNumber of that token's string.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.LazilyParsedNumber;
import java.io.IOException;

public class NullableNumberAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // token 9 is a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts numeric tokens, so the digits are kept exactly as written, with
        // no conversion.
        return new LazilyParsedNumber(jsonReader.nextString());
    }

    /**
     * Any non-null value that is not a LazilyParsedNumber throws ClassCastException at the cast.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // The number's text is written as it was read.
        jsonWriter.value((LazilyParsedNumber) value);
    }
}
