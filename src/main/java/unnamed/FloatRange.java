// A closed range of floats from start to end (Kotlin's start..end), as the sliders take it.
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FloatRange implements ClosedFloatingPointRange<Float> {
    private final float start;
    private final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return end;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public boolean contains(Float value) {
        // Both bounds are included, so 0..1 contains 0 and 1; a NaN value is never contained.
        return value >= start && value <= end;
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound, which fails every comparison, also makes the
        // range empty, as does a reversed range such as 2..1.
        return !(start <= end);
    }

    @Override
    public boolean equals(Object other) {
        // Any two empty ranges are equal whatever their bounds, so 2..1 equals 5..0; otherwise
        // both bounds must match by float ==.
        return other instanceof FloatRange && (isEmpty() && ((FloatRange) other).isEmpty()
                || start == ((FloatRange) other).start && end == ((FloatRange) other).end);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, since equals treats all empty ranges as one.
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(end);
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
