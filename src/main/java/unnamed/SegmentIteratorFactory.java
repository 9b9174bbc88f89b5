/*
 * Binds one segment creator and prefix length so that callers supply only lower and upper values.
 * applyAsInt makes a single segment from the two values, and createIterator asks SegmentIterators
 * for an iterator over them, passing 8, the same creator and prefix length, and two false flags.
 */
package unnamed;

import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSegment;

import java.util.Iterator;

public final class SegmentIteratorFactory implements SegmentValueCreator, SegmentIteratorCreator {
    public final Integer prefixLength;
    public final AddressNetwork.AddressSegmentCreator segmentCreator;

    public SegmentIteratorFactory(AddressNetwork.AddressSegmentCreator segmentFactory, Integer prefixLength) {
        this.segmentCreator = segmentFactory;
        this.prefixLength = prefixLength;
    }

    @Override
    public Iterator createIterator(int i, int i2) {
        return SegmentIterators.iterator(null, i, i2, 8, this.segmentCreator, this.prefixLength, false, false);
    }

    @Override
    public AddressSegment applyAsInt(int i, int i2) {
        return this.segmentCreator.createSegment(i, i2, this.prefixLength);
    }
}
