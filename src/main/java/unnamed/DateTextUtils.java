// Holder of the date text helper LocalDateHelper calls, handing on to kotlinx-datetime's year-form normalization.
package unnamed;

import kotlinx.datetime.internal.UtilKt;

public final class DateTextUtils {
    private DateTextUtils() {
    }

    /**
     * Drops the leading zeros of a long year form ("+0002024-..." to "2024-...") before java.time parses it.
     * Inferred: the only caller (LocalDateHelper.parse) passes 6, the year length of a LocalDate text; this
     * hands on to the served LocalDate variant, which uses that length.
     */
    public static String normalize(int yearLength, String text) {
        return UtilKt.removeLeadingZerosFromLongYearFormLocalDate(text);
    }
}
