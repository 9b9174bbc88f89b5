/*
 * Gives the lower or upper value of an IP address segment by index. Kind 0 returns
 * getSegmentValue, and every other kind returns getUpperSegmentValue.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegment;

public final class SegmentValueSelector2 implements Address.SegmentValueProvider {
    public final byte kind;
    public final IPAddressSegment[] segments;

    public SegmentValueSelector2(IPAddressSegment[] segments, byte b) {
        this.kind = b;
        this.segments = segments;
    }

    @Override
    public final int getValue(int i) {
        byte b = this.kind;
        IPAddressSegment[] segments = this.segments;

        switch (b) {
            case 0:
                // An index outside the array throws ArrayIndexOutOfBoundsException.
                return segments[i].getSegmentValue();
            default:
                return segments[i].getUpperSegmentValue();
        }
    }
}
