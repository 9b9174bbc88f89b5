/*
 * Gson type adapter that turns JSON strings into dates through a DateConverter and turns dates
 * back into text. Reading tries a fixed list of locale date formats in order and then ISO 8601,
 * while writing always uses the first format. Access to the shared format list is synchronized
 * because DateFormat instances keep mutable parsing state.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class DefaultDateTypeAdapter extends JsonTypeAdapter {
    public final DateConverter delegate;
    public final ArrayList<DateFormat> formats;

    public static final DateAdapterFactory FACTORY = new DateAdapterFactory();

    public DefaultDateTypeAdapter(DateConverter adapter, int i) {
        this.formats = new ArrayList<>();
        Objects.requireNonNull(adapter);
        this.delegate = adapter;
        // List order is parse order. The US medium date-time format comes first, then the default
        // locale's medium format only when that locale differs from US, then, on Java 9 and later,
        // an explicit US pattern.
        Locale locale = Locale.US;
        formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale));
        if (!Locale.getDefault().equals(locale)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
        if (JavaVersion.JAVA_MAJOR_VERSION >= 9) {
            formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", locale));
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String str = jsonReader.nextString();
        Date date = null;
        synchronized (formats) {
            for (DateFormat dateFormat : formats) {
                // Parsing text that carries a zone can change the format's time zone, so it is
                // saved here and restored in finally for later calls.
                TimeZone timeZone = dateFormat.getTimeZone();
                try {
                    date = dateFormat.parse(str);
                } catch (ParseException unused) {
                    continue;
                } finally {
                    dateFormat.setTimeZone(timeZone);
                }
                // Reached only after a successful parse, so the first matching format wins.
                break;
            }
        }
        // None of the locale formats matched; fall back to ISO 8601
        if (date == null) {
            try {
                date = IsoDateParser.parse(str, new ParsePosition(0));
            } catch (ParseException e2) {
                // The message names the input and the JSON path, for example Failed parsing 'abc'
                // as Date; at path $.date.
                throw new JsonSyntaxException(
                        "Failed parsing '" + str + "' as Date; at path " + jsonReader.getPreviousPath(), e2);
            }
        }
        // The parsed Date goes to the delegate, which decides what type is returned.
        return delegate.convert(date);
    }

    @Override
    public String toString() {
        // Describes the first format, the one write uses, by its pattern when it is a
        // SimpleDateFormat.
        DateFormat dateFormat = formats.get(0);
        if (dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ')';
        }
        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ')';
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Dates are written in the first (US) format, the one read tries first.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        String text;
        synchronized (formats) {
            text = formats.get(0).format((Date) value);
        }
        jsonWriter.value(text);
    }
}
