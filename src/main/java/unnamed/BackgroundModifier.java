package unnamed;

import kotlin.math.MathKt;

/**
 * Kotlin's rounding of a mean to a whole number, as the stats summaries call it.
 */
public final class BackgroundModifier {
    private BackgroundModifier() {
    }

    /** Rounds to the nearest int (roundToInt); NaN throws IllegalArgumentException. */
    public static int normalizeAverage(double value) {
        return MathKt.roundToInt(value);
    }

    /** Rounds to the nearest long (roundToLong); NaN throws IllegalArgumentException. */
    public static long normalizeValue(double value) {
        return MathKt.roundToLong(value);
    }
}
