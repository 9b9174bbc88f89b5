// A date format as LocalDateHelper uses it, handing on to a kotlinx-datetime DateTimeFormat of LocalDate; parse gives a LocalDateWrapper.
package unnamed;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.format.DateTimeFormat;

public final class DateCodec {
    public final DateTimeFormat<LocalDate> format;

    public DateCodec(DateTimeFormat<LocalDate> format) {
        this.format = format;
    }

    /** Parses input with the format; a text it doesn't match throws DateTimeFormatException. */
    public Object parse(CharSequence input) {
        return new LocalDateWrapper(ConvertersKt.toJavaLocalDate(format.parse(input)));
    }
}
