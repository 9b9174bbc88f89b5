package unnamed;

import inet.ipaddr.Address;

public final class SegmentValueSelector implements Address.SegmentValueProvider {
    public final IpSegment[] segments;
    public final byte kind;

    public SegmentValueSelector(IpSegment[] ipSegmentArr, byte b) {
        this.kind = b;
        this.segments = ipSegmentArr;
    }

    @Override // inet.ipaddr.Address.SegmentValueProvider
    public final int getValue(int i) {
        byte b = this.kind;
        IpSegment[] ipSegmentArr = this.segments;
        // kind 0 yields each segment's lower value and any other kind yields the upper value. i
        // must be a valid index into segments.
        switch (b) {
            case 0:
                return ipSegmentArr[i].getSegmentValue();
            default:
                return ipSegmentArr[i].getUpperSegmentValue();
        }
    }
}
