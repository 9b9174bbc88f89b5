/*
 * Presents an IpSegment array as an IPv4 address section while keeping the IPAddressSection it
 * came from. Every index-based getter returns the base's getDivisionAt or getSegmentAt result
 * under a different interface type. The prefix-block question goes to the kept section, and both
 * network getters return the library's default IPv4 network.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSegment;
import inet.ipaddr.IPAddressNetwork;
import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegment;

public final class Ipv4SectionView extends Ipv4SectionBase {

    public final IPAddressSection section;

    public Ipv4SectionView(IPAddressSection iPAddressSection, IpSegment[] ipSegmentArr) {
        super(ipSegmentArr, true, 0);
        this.section = iPAddressSection;
    }

    /**
     * Each of these getters returns the same division object for an index, typed for the interface
     * that asks.
     */
    @Override
    public final IPAddressSegment getDivision(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final DivisionView getAddressDivision(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final AddressSegment getSegmentAddress(int i) {
        return getSegmentAt(i);
    }

    @Override
    public final IPAddressSegment getSegment(int i) {
        return getSegmentAt(i);
    }

    @Override
    public final IPAddressSegment[] getSegmentsInternal() {
        // The cast succeeds only while the base keeps its divisions in an IpSegment array;
        // otherwise it throws ClassCastException.
        return (IpSegment[]) getDivisionsInternal();
    }

    @Override
    public final PrefixedSegment getPrefixSegment(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final PrefixedSegment getPrefixSegmentFor(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final PrefixedSegment getPrefixSegmentByIndex(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final SegmentValue getSegmentInfo(int i) {
        return getDivisionAt(i);
    }

    @Override
    public final boolean isPrefixBlock() {
        // Answered by the kept section, not by the segments held here.
        return this.section.isPrefixBlock();
    }

    @Override
    public final IPAddressNetwork getNetwork() {
        // The default IPv4 network is returned whatever network the kept section uses.
        return Address.defaultIpv4Network();
    }

    @Override
    public final AddressNetwork getAddressNetwork() {
        return Address.defaultIpv4Network();
    }

    @Override
    public final Division getDivisionValue(int i) {
        return getDivisionAt(i);
    }
}
