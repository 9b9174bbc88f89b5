/*
 * Immutable pair of int indices, with start at least 0 and end at least start, checked in the
 * constructor through Checks.fail, plus value-based equality and hashing.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        boolean isNonNegative = start >= 0;
        if (!isNonNegative) {
            Checks.fail("negative start index");
        }

        // An end equal to start passes this check, so (4, 4) is accepted.
        boolean isGreaterOrEqual = end >= start;
        if (!isGreaterOrEqual) {
            Checks.fail("end index greater than start");
        }

        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Interval)) return false;

        final Interval that = (Interval) other;
        return this.start == that.start && this.end == that.end;
    }

    @Override
    public final int hashCode() {
        // Equals start * 31 + end, since Integer.hashCode returns its argument. For example, (2,
        // 5) gives 67, and equal intervals always give equal hashes.
        return Integer.hashCode(end) + Integer.hashCode(start) * 31;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Interval(start=", start, ", end=", end, ")");
    }
}
