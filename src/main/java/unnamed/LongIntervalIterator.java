// Iterator over the longs first..last in steps of one (as Kotlin's LongProgressionIterator with step 1).
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

/**
 * Yields each long from first to last in ascending order, then reports no more; for example, first
 * 3 and last 5 give 3, 4 and 5.
 */
public final class LongIntervalIterator extends LongIterator {
    public final long last;
    public boolean hasNext;
    public long next;

    public LongIntervalIterator(long first, long last) {
        this.last = last;
        this.hasNext = first <= last;
        // An empty range parks next on last, so a nextLong call sees value equal to last with
        // hasNext false and throws.
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // Clearing the flag at last, instead of adding one, keeps last equal to Long.MAX_VALUE
        // from overflowing.
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = value + 1;
        }
        return value;
    }
}
