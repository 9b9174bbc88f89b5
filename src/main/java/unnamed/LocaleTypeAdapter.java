/*
 * Gson adapter that reads a locale string by splitting it on underscores into language, country
 * and variant, and writes a locale back through its toString. A JSON null maps to a null value in
 * both directions. One token gives a language-only locale, two give language and country, and
 * three or more use the first three.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String locale = jsonReader.nextString();
        // StringTokenizer skips empty tokens and anything past the third is ignored, so "a_b_c_d"
        // keeps a, b and c. An empty string yields no tokens, which leaves language null and makes
        // the Locale constructor throw NullPointerException.
        StringTokenizer stringTokenizer = new StringTokenizer(locale, "_");
        String variant = null;
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String country = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        if (stringTokenizer.hasMoreElements())
            variant = stringTokenizer.nextToken();

        boolean isOnlyText;
        if (country == null && variant == null) {
            isOnlyText = true;
        } else {
            isOnlyText = false;
        }
        // With only one token, for example "en", the one-argument constructor gives a locale with
        // no country.
        if (isOnlyText) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        }
        return new Locale(language, country, variant);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Locale.toString gives the underscore form that read splits again, e.g. "en_US".
        jsonWriter.value(value == null ? null : value.toString());
    }
}
