/*
 * Bit masking helper: both methods return the bitwise AND of a mask with a second value.
 */
package unnamed;

public class BitMaskOps extends BaseMaskOps {
    public long intersect(long mask, long divisor) {
        return mask & divisor;
    }

    public long intersectMask(long mask, long divisor) {
        return mask & divisor;
    }

    public BitMaskOps(boolean assertMask) {
        super(assertMask);
    }
}
