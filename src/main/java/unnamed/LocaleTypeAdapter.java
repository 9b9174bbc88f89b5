package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // Token code 9 is consumed with nextNull and read as null.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String locale = jsonReader.nextString();
        // "en_US_POSIX" yields language, country and variant, and any further tokens are ignored.
        // StringTokenizer skips empty tokens, so "en__X" gives country "X".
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
        if (isOnlyText) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        }
        return new Locale(language, country, variant);
    }
}
