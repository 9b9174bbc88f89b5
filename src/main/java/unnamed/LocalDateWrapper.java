package unnamed;

// A calendar date (a copy of kotlinx-datetime's LocalDate that wraps a java.time.LocalDate); Companion is the served
// kotlinx.datetime.LocalDate.Companion, which parses one.

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;

public final class LocalDateWrapper implements Comparable<LocalDateWrapper> {
    public static final kotlinx.datetime.LocalDate.Companion Companion = kotlinx.datetime.LocalDate.Companion;

    public final LocalDate date;
    /** The same date under the name kotlinx-datetime gives it; both fields hold one immutable value. */
    public final LocalDate value;

    public LocalDateWrapper(LocalDate date) {
        date.getClass();
        this.date = date;
        this.value = date;
    }

    /** month is 1..12; a date that doesn't exist throws IllegalArgumentException. */
    public LocalDateWrapper(int year, int month, int dayOfMonth) {
        try {
            this.date = LocalDate.of(year, month, dayOfMonth);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        this.value = this.date;
    }

    public final DayOfWeek dayOfWeek() {
        return date.getDayOfWeek();
    }

    @Override
    public int compareTo(LocalDateWrapper other) {
        return date.compareTo(other.date);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LocalDateWrapper && date.equals(((LocalDateWrapper) other).date));
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
