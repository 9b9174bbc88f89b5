package unnamed;

import inet.ipaddr.IPAddress;

/**
 * A single method that turns any IPAddress into a V6Address.
 */
public interface IPv6Converter {
    V6Address toIPv6(IPAddress iPAddress);
}
