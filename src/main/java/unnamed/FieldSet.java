// Holder of kotlinx-datetime's WithTime.hour()/minute() with their default (zero) padding, as CompatUtils.formatTime calls them.
package unnamed;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public final class FieldSet {
    private FieldSet() {
    }

    /** The 24-hour hour, zero-padded to two digits. */
    public static void appendHour24(DateTimeFormatBuilder.WithTime builder) {
        builder.hour(Padding.ZERO);
    }

    /** The minute, zero-padded to two digits. */
    public static void appendMinute(DateTimeFormatBuilder.WithTime builder) {
        builder.minute(Padding.ZERO);
    }
}
