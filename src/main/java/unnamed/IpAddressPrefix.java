package unnamed;

import inet.ipaddr.IPAddressNetwork;

/**
 * Prefix-related queries, plus getNetwork for the library network these values belong to.
 */
public interface IpAddressPrefix extends h7 {
    ls1 getSubnet(int prefLength);

    IPAddressNetwork getNetwork();

    Integer getPrefixLength();

    boolean isPrefixBlock();

    boolean isPrefixed();
}
