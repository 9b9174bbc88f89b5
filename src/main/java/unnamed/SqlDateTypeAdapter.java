package unnamed;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {

    public static final PresenterFactory FACTORY = new PresenterFactory() {
        @Override
        public final TypeAdapter create(GsonContext gson, TypeToken typeToken) {
            // Returning null for any other raw type lets Gson ask other factories.
            return typeToken.rawType == Date.class ? new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * Expects the month abbreviation, the day, then a four-digit year. Month names follow the
     * default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() { }

    @Override
    public final Object read(JsonReader in) {
        // A JSON null is consumed and read as a null date.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // SimpleDateFormat is not thread safe, so we must lock it.
            TimeZone originalTz = dateFormat.getTimeZone();
            try {
                final java.util.Date d = dateFormat.parse(s);
                return new java.sql.Date(d.getTime());
            } catch (ParseException e) {
                // The message carries the raw input and its JSON path.
                throw new DuplicateKeyException("Failed parsing '" + s + "' as SQL Date; at path "
                        + in.getPath(true), e);
            } finally {
                // Do this no matter what
                dateFormat.setTimeZone(originalTz);
            }
        }
    }
}
