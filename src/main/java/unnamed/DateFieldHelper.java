// Holder of the date part CompatUtils.formatDate ends with, on kotlinx-datetime's served WithDate builder.
package unnamed;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public final class DateFieldHelper {
    private DateFieldHelper() {
    }

    /** Inferred from the caller (one builder argument, after "day, "): the year with its default zero padding. */
    public static void appendDatePart(DateTimeFormatBuilder.WithDate builder) {
        builder.year(Padding.ZERO);
    }
}
