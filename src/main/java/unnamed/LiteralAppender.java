// Holder of kotlinx-datetime's DateTimeFormatBuilder.char(...) under the name CompatUtils' formats call it (served builder).
package unnamed;

import kotlinx.datetime.format.DateTimeFormatBuilder;

public final class LiteralAppender {
    private LiteralAppender() {
    }

    /** Appends one literal character (the served char(c) is chars(c.toString())). */
    public static void appendLiteral(DateTimeFormatBuilder builder, char c) {
        builder.chars(String.valueOf(c));
    }
}
