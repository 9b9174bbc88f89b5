// Two small functions of the IPv4 address section copy (IPv4AddressSection) picked by kind, on the served IPAddress
// interfaces: kind 15 gives a section's segment at an index (what removePrefixLength rebuilds the section from),
// kind 16 gives the iterator over a spliterator's part (the item's own iterator; the served IteratorProvider is a
// protected interface, so the grouping that hands it to createSeriesSpliterator wraps apply(boolean, boolean, Object)).
// Inferred from the two calls in IPv4AddressSection (withoutPrefixLength and spliterator), as the IPAddress library's
// section builds them.
package unnamed;

import inet.ipaddr.AddressSegmentSeries;
import inet.ipaddr.IPAddressSection;

import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class Ipv4SectionFunctions implements IPAddressSection.SegFunction {
    public final byte kind;

    public Ipv4SectionFunctions(byte kind) {
        this.kind = kind;
    }

    /** Kind 15: the segment of section at index. */
    @Override
    public Object apply(Object section, int index) {
        if (kind != 15) {
            throw new IllegalStateException("Ipv4SectionFunctions kind " + kind + " is no segment function");
        }
        return ((IPAddressSection) section).getSegment(index);
    }

    /** Kind 16: the iterator over the item (whether it is the lowest or highest part does not matter). */
    public Iterator apply(boolean isLowest, boolean isHighest, Object item) {
        if (kind != 16) {
            throw new IllegalStateException("Ipv4SectionFunctions kind " + kind + " is no iterator provider");
        }
        return ((AddressSegmentSeries) item).iterator();
    }
}
