/*
 * Memoizes the last call only: mapTimestamp passes its arguments to the delegate's measure and
 * stores first, direction, second and the result, so a repeat call with the same values returns
 * the stored result without calling the delegate again.
 */
package unnamed;

// Caches the delegate's result and reuses it while the arguments stay the same
public final class CachedMeasurer implements TimestampMapper {
    public LongBox cachedFirst;
    public ReadingDirection cachedDirection;
    public LongBox cachedSecond;
    public LongResult cachedResult;
    public final ScanHolder delegate;

    public CachedMeasurer(ScanHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public long mapTimestamp(TimeBase timeBase, long first, ReadingDirection direction, long second) {
        LongResult cached = this.cachedResult;
        // A null cachedResult means nothing has been computed yet, so the first call always
        // reaches the delegate; direction is compared by reference and the two longs through
        // LongBox.isSame.
        if (cached != null) {
            LongBox firstBox = this.cachedFirst;
            boolean firstMatch = (firstBox != null) && LongBox.isSame(firstBox.value, first);
            if (firstMatch && this.cachedDirection == direction) {
                LongBox secondBox = this.cachedSecond;
                boolean secondMatch = (secondBox != null) && LongBox.isSame(secondBox.value, second);
                if (secondMatch) {
                    return cached.value;
                }
            }
        }
        // Any mismatch replaces all four cache fields together, so exactly one entry is held and a
        // call with new values evicts the previous one.
        long result = delegate.measure(timeBase, first, direction, second);
        this.cachedFirst = new LongBox(first);
        this.cachedDirection = direction;
        this.cachedSecond = new LongBox(second);
        this.cachedResult = new LongResult(result);
        return result;
    }
}
