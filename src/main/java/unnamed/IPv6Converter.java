/*
 * Converts any IPAddress into its IPv6Address form. As a single-method interface, it can be
 * supplied as a lambda.
 */
package unnamed;

import inet.ipaddr.IPAddress;
import inet.ipaddr.ipv6.IPv6Address;

public interface IPv6Converter {
    IPv6Address toIPv6(IPAddress iPAddress);
}
