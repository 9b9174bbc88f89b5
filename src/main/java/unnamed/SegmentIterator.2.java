package unnamed;

import inet.ipaddr.AddressSegment;

import java.util.Iterator;

/**
 * Kind 0 yields sections and other kinds yield whole addresses. Both are built from the same
 * segment arrays with the same creator and prefix length.
 */
public final class SegmentIterator implements Iterator {
    public final byte kind;
    public final Iterator segments;
    public final SegmentCreator context;
    public final Integer prefixLength;

    public SegmentIterator(Iterator it, SegmentCreator segmentCreator, Integer num, byte b) {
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
        SegmentCreator segmentCreator = this.context;
        Iterator it = this.segments;
        switch (b) {
            case 0:
                // An exhausted iterator goes to throwNoSuchElement instead of yielding a value.
                if (it.hasNext()) {
                    return SectionFactory.createIteratedSection((AddressSegment[]) it.next(), segmentCreator, num);
                }
                ThrowUtils.throwNoSuchElement();
                break;
            default:
                if (it.hasNext()) {
                    return SectionFactory.createIteratedAddress((AddressSegment[]) it.next(), segmentCreator, num);
                }
                ThrowUtils.throwNoSuchElement();
                break;
        }
        return null;
    }
}
