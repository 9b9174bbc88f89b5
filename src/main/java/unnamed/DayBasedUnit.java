/*
 * Represents a date-based unit of a positive whole number of days, serialized through
 * DayBasedUnitSerializer; equality, hashing and text form all derive from the day count alone.
 */
package unnamed;

import kotlin.Unit;

@SerializableWith(with = DayBasedUnitSerializer.class)
public final class DayBasedUnit extends DateBasedUnit {
    public final int days;

    public DayBasedUnit(final int days) {
        this.days = days;
        if (days <= 0) {
            ThrowUtils.throwIllegalArgumentValue(TextUtil.concat(days, "Unit duration must be positive, but was ", " days."));
            // Only reached if the helper returns, and it ensures construction never completes for
            // zero or negative days.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DayBasedUnit) {
            final DayBasedUnit second = (DayBasedUnit) other;
            if (this.days == second.days) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal units share the day count and so hash alike; 7 days gives 7 ^ 65536 = 65543.
        return days ^ 0x10000;
    }

    @Override
    public final String toString() {
        // Multiples of seven are shown as weeks: 14 days formats as 2 "WEEK", while 10 days
        // formats as 10 "DAY".
        if (days % 7 == 0) return UnitFormatter.format(days / 7, "WEEK");
        return UnitFormatter.format(days, "DAY");
    }

    public static final SerializerAccess Companion = new SerializerAccess();
}
