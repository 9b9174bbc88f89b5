/*
 * Iterator that yields one IP address segment for each integer from the starting value up to last,
 * inclusive, all created with the same prefix length.
 */
package unnamed;

import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSegment;

import java.util.Iterator;

public final class SegmentIterator implements Iterator {
    public int current;
    public boolean hasMore;
    public final int last;
    public final AddressNetwork.AddressSegmentCreator segmentCreator;
    public final Integer prefixLength;

    public SegmentIterator(int value, int last, AddressNetwork.AddressSegmentCreator creator, Integer prefixLength) {
        this.segmentCreator = creator;
        this.prefixLength = prefixLength;
        // hasMore starts true, so the start value is always yielded once, even when it is greater
        // than last.
        this.hasMore = true;
        this.current = value;
        this.last = last;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.hasMore) {
            AddressSegment segment = this.segmentCreator.createSegment(this.current, this.prefixLength);
            // The counter is advanced after the segment is created. For example, 3 to 5 yields
            // segments 3, 4 and 5, and then hasNext is false.
            this.hasMore = ++this.current <= this.last;
            return segment;
        }
        // Calling next again after the last element throws NoSuchElementException.
        ThrowUtils.throwNoSuchElement();
        return null;
    }
}
