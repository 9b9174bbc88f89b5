/*
 * Value class for an integer min and max pair, a CodecProfileLabel that compares, hashes and
 * prints by both numbers.
 */
package unnamed;

public final class FpsRangeVariable extends CodecProfileLabel {
    public final int min;
    public final int max;

    public FpsRangeVariable(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FpsRangeVariable)) {
            return false;
        }
        FpsRangeVariable that = (FpsRangeVariable) other;
        // Equal only when both min and max match; min alone is not enough.
        if (this.min == that.min) {
            return this.max == that.max;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the result is 31 * min + max; for min 15 and
        // max 30 that is 495.
        int hash = this.min;
        int result = Integer.hashCode(hash);
        int rhs = this.max;
        return (result * 31) + Integer.hashCode(rhs);
    }

    @Override
    public final String toString() {
        int min = this.min;
        int max = this.max;
        return "FpsRangeVariable(min=" + min + ", max=" + max + ")";
    }
}
