/*
 * Wraps a java.time.Instant as a value: its equality, hash code and text all come from the wrapped
 * instant, so two wrappers of equal instants count as the same.
 */
package unnamed;

import java.time.Instant;

/**
 * A point in time.
 */
public final class TimeValue {
    public final Instant instant;

    public TimeValue(Instant instant) {
        this.instant = instant;
    }

    public static TimeValue fromInstant(Instant instant) {
        return new TimeValue(instant);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeValue && instant.equals(((TimeValue) other).instant);
    }

    @Override
    public int hashCode() {
        return instant.hashCode();
    }

    @Override
    public String toString() {
        // Instant's ISO-8601 form, in UTC.
        return instant.toString();
    }
}
