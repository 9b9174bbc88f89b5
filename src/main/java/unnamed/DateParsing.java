// Holder of the parse of an ISO calendar date (kotlinx-datetime's LocalDate.parse, as LocalDateWrapper.Companion.parse).
package unnamed;

public final class DateParsing {
    private DateParsing() {
    }

    /** An ISO date ("2025-01-31"); text that is no such date throws (java.time's DateTimeParseException). */
    public static LocalDateWrapper parse(kotlinx.datetime.LocalDate.Companion companion, String text) {
        return new LocalDateWrapper(java.time.LocalDate.parse(text));
    }
}
