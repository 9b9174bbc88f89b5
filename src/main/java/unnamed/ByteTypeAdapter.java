/*
 * Gson adapter that reads a JSON number or null into a Byte and writes a Number back as a byte.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ByteTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // A non-integer number makes nextInt throw NumberFormatException, which is rethrown as
        // JsonSyntaxException.
        int i = 0;
        try {
            i = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // The range -128..255 accepts both signed and unsigned byte values; for example 200 is
        // stored as (byte) 200, which is -56.
        if (i <= 255 && i >= -128) {
            return Byte.valueOf((byte) i);
        }
        // Out-of-range input such as 300 fails; the message includes the value and the reader's
        // previous path.
        throw new JsonSyntaxException(HashUtils.buildWithInt(i, "Lossy conversion from ", " to byte; at path ").append(jsonReader.getPreviousPath()).toString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // The write half of Gson's byte adapter: a null writes JSON null, a number its byte value.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            // byteValue keeps only the low 8 bits, so an Integer 300 is written as 44.
            jsonWriter.value(((Number) value).byteValue());
        }
    }
}
