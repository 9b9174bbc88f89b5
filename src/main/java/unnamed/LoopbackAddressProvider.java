/*
 * Address options with no prefix length whose loopback range holds a single address. It takes the
 * IPv6 loopback from the configured IPv6 network when InetAddress.getLoopbackAddress is an
 * Inet6Address, and the IPv4 loopback from the IPv4 network otherwise.
 */
package unnamed;

import inet.ipaddr.IPAddress;
import inet.ipaddr.IPAddressStringParameters;

import java.net.Inet6Address;
import java.net.InetAddress;

public final class LoopbackAddressProvider extends IpAddressOptionsBase {

    public LoopbackAddressProvider(IPAddressStringParameters iPAddressStringParameters) {
        super(iPAddressStringParameters);
    }

    @Override
    public final Integer getPrefixLength() {
        // Null means no prefix length.
        return null;
    }

    @Override
    public final AddressRange createLoopbackRange() {
        IPAddress loopback;
        boolean z = InetAddress.getLoopbackAddress() instanceof Inet6Address;
        IPAddressStringParameters iPAddressStringParameters = this.options;
        if (z) {
            loopback = iPAddressStringParameters.getIPv6Parameters().getNetwork().getLoopback();
        } else {
            loopback = iPAddressStringParameters.getIPv4Parameters().getNetwork().getLoopback();
        }
        // Using the same address for both ends gives a one-address range.
        return new AddressRange(loopback, loopback);
    }
}
