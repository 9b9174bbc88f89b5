// Holder of the IPv6 literal (UNC, ".ipv6-literal.net") string constants, handing on to the served IPv6Address.
package unnamed;

import inet.ipaddr.ipv6.IPv6Address;

public final class Ipv6LiteralFormat {
    public static final String RANGE_SEPARATOR_STR = IPv6Address.UNC_RANGE_SEPARATOR_STR;

    private Ipv6LiteralFormat() {
    }
}
