/*
 * A Gson adapter for java.net.URI. read maps a JSON null or the literal string "null" to null and
 * parses anything else. Parse errors are reported as JsonSyntaxException. write emits the URI's
 * ASCII form, or a JSON null for a null value.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // token 9 is a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        else {
            String text;
            final String raw = text = jsonReader.nextString();
            // The text "null" is treated like a JSON null, so it is never parsed as a relative
            // URI.
            if (raw.equals("null")) {
                text = null;
            }
            if (text == null) {
                return null;
            }
            try {
                return new URI(text);
            }
            catch (final URISyntaxException ex) {
                // A malformed URI becomes a Gson syntax error, and the URISyntaxException is kept
                // as its cause.
                throw new JsonSyntaxException(ex);
            }
        }
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        // toASCIIString percent-encodes any non-ASCII characters, so the written string is always
        // ASCII.
        jsonWriter.value(value == null ? null : ((URI) value).toASCIIString());
    }
}
