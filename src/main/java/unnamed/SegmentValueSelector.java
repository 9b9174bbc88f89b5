/*
 * Adapts an array of IPv4 segments to the IPAddress library's SegmentValueProvider. kind 0 returns
 * each segment's lower value and any other kind returns its upper value, so one class can supply
 * either bound of a range. kind is fixed at construction, and i must be a valid index into
 * segments.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.ipv4.IPv4AddressSegment;

public final class SegmentValueSelector implements Address.SegmentValueProvider {
    public final IPv4AddressSegment[] segments;
    public final byte kind;

    public SegmentValueSelector(IPv4AddressSegment[] ipSegmentArr, byte b) {
        this.kind = b;
        this.segments = ipSegmentArr;
    }

    @Override // inet.ipaddr.Address.SegmentValueProvider
    public final int getValue(int i) {
        byte b = this.kind;
        IPv4AddressSegment[] ipSegmentArr = this.segments;
        switch (b) {
            case 0:
                return ipSegmentArr[i].getSegmentValue();
            default:
                return ipSegmentArr[i].getUpperSegmentValue();
        }
    }
}
