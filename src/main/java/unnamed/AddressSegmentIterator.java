/*
 * Iterator that yields one address segment and then reports it is exhausted. With useCreator set,
 * next asks the inet.ipaddr segment creator for a segment spanning the masked lower and upper
 * values with the given prefix length; otherwise it returns the stored singleSegment.
 */
package unnamed;

import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSegment;

import java.util.Iterator;

public final class AddressSegmentIterator implements Iterator {
    /**
     * False until the first next call; hasNext returns its negation, so at most one element is
     * produced.
     */
    public boolean consumed;
    public final AddressNetwork.AddressSegmentCreator segmentCreator;
    public final int lowerValue;
    public final int lowerMask;
    public final int upperValue;
    public final int upperMask;
    public final Integer prefixLength;
    public final AddressSegment singleSegment;
    public final boolean useCreator;
    public AddressSegmentIterator(boolean useCreator, AddressNetwork.AddressSegmentCreator segmentCreator, int lowerValue, int lowerMask, int upperValue, int upperMask, Integer prefixLength, AddressSegment singleSegment) {
        this.useCreator = useCreator;
        this.segmentCreator = segmentCreator;
        this.lowerValue = lowerValue;
        this.lowerMask = lowerMask;
        this.upperValue = upperValue;
        this.upperMask = upperMask;
        this.prefixLength = prefixLength;
        this.singleSegment = singleSegment;
    }
    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }
    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            if (this.useCreator) {
                // ANDing clears the bits outside lowerMask and ORing sets the bits of upperMask.
                // For example, lowerValue 0x5A with lowerMask 0xF0 gives 0x50, and upperValue 0x5A
                // with upperMask 0x0F gives 0x5F.
                int lower = this.lowerValue & this.lowerMask;
                int upper = this.upperValue | this.upperMask;
                Integer prefix = this.prefixLength;
                return this.segmentCreator.createSegment(lower, upper, prefix);
            }
            return this.singleSegment;
        }
        // Every call after the first lands here and goes to ed2.i; null is returned only if that
        // call returns.
        ed2.i();
        return null;
    }
}
