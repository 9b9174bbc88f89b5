// Holder of the JSON string quoting helper, handing on to kotlinx.serialization's printQuoted.
package unnamed;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class QuoteUtils {
    private QuoteUtils() {
    }

    /** Appends value to builder as a quoted, escaped JSON string. */
    public static void appendQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
