/*
 * Represents an inclusive range of long values, first..last, that can be iterated, compared and
 * printed. A range whose first is greater than its last is empty. All empty ranges are equal to
 * each other and hash to -1.
 */
package unnamed;

import java.util.Iterator;

public final class LongInterval implements Iterable, ReadOnlyMarker {
    public final long first;
    public final long last;

    public LongInterval(long start, long end) {
        this.first = start;
        if (start < end) {
            // Aligns the end to a step of 1 counted from the start
            long endMod = end % 1;
            if (endMod < 0) {
                endMod += 1;
            }
            long startMod = start % 1;
            if (startMod < 0) {
                startMod += 1;
            }
            long diff = (endMod - startMod) % 1;
            end -= diff < 0 ? diff + 1 : diff;
        }
        this.last = end;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LongInterval) {
            if (!isEmpty() || !((LongInterval) obj).isEmpty()) {
                LongInterval other = (LongInterval) obj;
                if (this.first != other.first || this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Non-empty ranges combine the folded hashes of first and last as 31 * hash(first) +
        // hash(last).
        int i = (int) (this.first ^ (this.first >>> 32));
        return (int) (this.last ^ (this.last >>> 32)) + (i * 31);
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new LongIntervalIterator(this.first, this.last);
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
