// Holder of the float clamp the animated values call, handing on to kotlin.ranges coerceIn.
package unnamed;

import kotlin.ranges.RangesKt;

public final class ClampUtils {
    private ClampUtils() {
    }

    /** value limited to [min, max]; min > max throws IllegalArgumentException. */
    public static float clampValue(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
