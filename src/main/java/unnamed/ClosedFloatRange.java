/*
 * An immutable closed interval of floats. Every empty interval counts as the same value for
 * equality and hashing, and boxed numbers are compared by their float values.
 */
package unnamed;

/**
 * A range of {@code float} values between specified [start] and [endInclusive] values.
 */
public final class ClosedFloatRange {

    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Casts both arguments to Number and compares their float values, so an argument that is not a
     * Number throws ClassCastException.
     */
    public static boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    /**
     * Empty when start exceeds endInclusive or when either bound is NaN, since any comparison
     * involving NaN is false.
     */
    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedFloatRange) {
            if (!this.isEmpty() || !((ClosedFloatRange) other).isEmpty()) {
                ClosedFloatRange range = (ClosedFloatRange) other;
                if (this.start != range.start || this.endInclusive != range.endInclusive)

                    return false;

            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.isEmpty() ? -1 : Float.hashCode(this.start) * 31 + Float.hashCode(this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
