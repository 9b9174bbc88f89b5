// Shrunk copy of IPAddress's address provider (inet.ipaddr.format.validate.IPAddressProvider): the members that
// AddressKey implements.
package unnamed;

import inet.ipaddr.IPAddress;

public interface dt1 {
    AddressType getType();

    IPAddress getAddress();

    int computeHash();

    boolean sameAs(dt1 other);
}
