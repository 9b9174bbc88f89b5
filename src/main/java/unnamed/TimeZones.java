// Holder of the time zone a date is taken in when no other is known (kotlinx-datetime's TimeZone.UTC).
package unnamed;

public final class TimeZones {
    public static final kotlinx.datetime.TimeZone fallbackZone = kotlinx.datetime.TimeZone.Companion.getUTC();

    private TimeZones() {
    }
}
