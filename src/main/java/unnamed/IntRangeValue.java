/*
 * Int range whose equality treats all empty ranges, where first is above last, as equal; they all
 * hash to -1. Non-empty ranges compare and hash by first and last only, ignoring the step.
 */
package unnamed;

public final class IntRangeValue extends IntRangeBase {
    /**
     * First 1 is above last 0, so EMPTY is empty and equals any other empty range such as 5..3,
     * though its toString still prints 1..0.
     */
    public static final IntRangeValue EMPTY = new IntRangeValue(1, 0, 1);

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRangeValue) {
            if (this.isEmpty() && ((IntRangeValue) other).isEmpty()) {
                return true;
            } else {
                IntRangeValue range = (IntRangeValue) other;
                return this.first == range.first && this.last == range.last;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRangeValue(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
