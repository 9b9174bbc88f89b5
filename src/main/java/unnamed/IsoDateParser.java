// Holder of the ISO 8601 date parser the date adapters fall back to, handing on to Gson's ISO8601Utils.
package unnamed;

import com.google.gson.internal.bind.util.ISO8601Utils;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public final class IsoDateParser {
    private IsoDateParser() {
    }

    public static Date parse(String text, ParsePosition position) throws ParseException {
        return ISO8601Utils.parse(text, position);
    }
}
