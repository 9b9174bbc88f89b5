/*
 * Turns an iterator of segment arrays into an iterator of built address values. Each step takes
 * the next array and passes it, with the creator and the prefix length, to AddressDivisionSeries.
 * Kind 0 builds sections and any other kind builds whole addresses. Both kinds answer hasNext
 * directly from the underlying iterator.
 */
package unnamed;

import inet.ipaddr.AddressSegment;

import java.util.Iterator;

public final class SegmentsToSeriesIterator implements Iterator {
    public final byte kind;
    public final Iterator segments;
    public final AddressCreator context;
    public final Integer prefixLength;

    public SegmentsToSeriesIterator(Iterator it, AddressCreator segmentCreator, Integer num, byte b) {
        this.kind = b;
        this.segments = it;
        this.context = segmentCreator;
        this.prefixLength = num;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.segments.hasNext();
            default:
                return this.segments.hasNext();
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Integer num = this.prefixLength;
        AddressCreator segmentCreator = this.context;
        Iterator it = this.segments;
        switch (b) {
            case 0:
                // Calling next when the underlying iterator is exhausted ends in
                // ThrowUtils.throwNoSuchElement, in line with the Iterator contract.
                if (it.hasNext()) {
                    return AddressDivisionSeries.createIteratedSection((AddressSegment[]) it.next(), segmentCreator, num);
                }
                ThrowUtils.throwNoSuchElement();
                break;
            default:
                if (it.hasNext()) {
                    return AddressDivisionSeries.createIteratedAddress((AddressSegment[]) it.next(), segmentCreator, num);
                }
                ThrowUtils.throwNoSuchElement();
                break;
        }
        return null;
    }
}
