package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final JsonReader jsonReader) {
        // token 9 is a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        else {
            String text;
            final String raw = text = jsonReader.nextString();
            // The literal text "null" yields a null URI, the same as a JSON null token.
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
                // Malformed URI text surfaces as a DuplicateKeyException that wraps the
                // URISyntaxException.
                throw new DuplicateKeyException(ex);
            }
        }
    }
}
