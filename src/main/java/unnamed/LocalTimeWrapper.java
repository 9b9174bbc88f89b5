// A time of day (a copy of kotlinx-datetime's LocalTime that wraps a java.time.LocalTime).
package unnamed;

import java.time.LocalTime;

public final class LocalTimeWrapper {
    public final LocalTime time;

    public LocalTimeWrapper(LocalTime time) {
        time.getClass();
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LocalTimeWrapper && time.equals(((LocalTimeWrapper) other).time));
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }

    @Override
    public String toString() {
        return time.toString();
    }
}
