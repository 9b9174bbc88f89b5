/*
 * Parses text into a LocalDateWrapper and exposes the date serializer. When the formatter is the
 * default codec, the text is normalized and parsed with java.time's LocalDate.parse. Otherwise
 * parsing is handed to the formatter.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import kotlin.Lazy;

public final class LocalDateHelper {
    public final Codec3 serializer() {
        return LocalDateSerializer.INSTANCE;
    }

    public static LocalDateWrapper parse(LocalDateHelper localDateHelper, String input) {
        int dateConstant = DateConstants.DEFAULT;
        Lazy lazyValue = DefaultCodec.INSTANCE;
        DateCodec formatter = (DateCodec) lazyValue.getValue();
        localDateHelper.getClass();
        input.getClass();
        formatter.getClass();
        if (formatter == ((DateCodec) lazyValue.getValue())) {
            try {
                String text = input.toString();
                text.getClass();
                // The text passes through DateTextUtils.normalize before LocalDate.parse. A
                // java.time parse failure is rethrown as DateParseError with the original
                // exception as its cause.
                LocalDate date = LocalDate.parse(DateTextUtils.normalize(6, text));
                return new LocalDateWrapper(date);
            } catch (DateTimeParseException e) {
                throw new DateParseError(e);
            }
        }
        return (LocalDateWrapper) formatter.parse(input);
    }
}
