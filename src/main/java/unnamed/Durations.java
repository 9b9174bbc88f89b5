// Holder of kotlin.time.Duration's steps under the names the recorder settings screen calls: the Duration companion
// and Duration.toLong(unit), handing on to DurationMath.
package unnamed;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class Durations {
    private Durations() {
    }

    public static final Duration.Companion COMPANION = Duration.Companion;

    /** The whole number of unit in the duration (its raw value, as DurationFactory.toDuration gives it). */
    public static long toLong(long duration, DurationUnit unit) {
        return DurationMath.toLong(duration, unit);
    }
}
