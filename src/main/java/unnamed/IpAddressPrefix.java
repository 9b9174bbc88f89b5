/*
 * Extends the ipaddr library's division series with access to the network, the prefix length and
 * whether a prefix is set or forms a prefix block; getSubnet returns a division for a given prefix
 * length.
 */
package unnamed;

import inet.ipaddr.IPAddressNetwork;
import inet.ipaddr.format.string.AddressStringDivisionSeries;
import inet.ipaddr.format.string.IPAddressStringDivision;

public interface IpAddressPrefix extends AddressStringDivisionSeries {
    IPAddressStringDivision getSubnet(int prefLength);

    IPAddressNetwork getNetwork();

    Integer getPrefixLength();

    boolean isPrefixBlock();

    boolean isPrefixed();
}
