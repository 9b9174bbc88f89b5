// The error a date text that doesn't parse raises (what kotlinx-datetime raises as its final DateTimeFormatException, an
// IllegalArgumentException): an IllegalArgumentException around the java.time cause.
package unnamed;

public final class DateParseError extends IllegalArgumentException {
    public DateParseError(Throwable cause) {
        super(cause);
    }
}
