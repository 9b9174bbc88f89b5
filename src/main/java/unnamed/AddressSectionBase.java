// The IPv4 address section as the IPAddress library's own segment lambdas (MultiTypeTask, IntDispatchFunction) read it; the served inet.ipaddr.ipv4.IPv4AddressSection keeps these steps private.
package unnamed;

import inet.ipaddr.ipv4.IPv4AddressSegment;

import java.util.Iterator;

public interface AddressSectionBase {
    /** The segment at index with the given prefix length applied. */
    IPv4AddressSegment getSegment(int index, Integer prefixLength);

    Iterator segmentValueIterator(int index, boolean withPrefix);

    Iterator segmentRangeIterator(int index, boolean withPrefix);

    IPv4AddressSegment getLowestOrHighestSegment(int index, boolean lowest);
}
