// The two end addresses a provider of address strings hands back (LoopbackAddressProvider gives the loopback as both ends).
package unnamed;

import inet.ipaddr.IPAddress;

public final class AddressRange {
    public final IPAddress lower;
    public final IPAddress upper;

    public AddressRange(IPAddress lower, IPAddress upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
