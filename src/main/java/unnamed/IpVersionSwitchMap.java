/*
 * Maps IPAddress.IPVersion ordinals to switch case numbers: IPV4 to 1, IPV6 to 2, and any other
 * ordinal to 0.
 */
package unnamed;

import inet.ipaddr.IPAddress;

public abstract class IpVersionSwitchMap {
    public static final int[] $SwitchMap$inet$ipaddr$IPAddress$IPVersion = new int[IPAddress.IPVersion.values().length];

    static {
        // A constant missing at runtime throws NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            $SwitchMap$inet$ipaddr$IPAddress$IPVersion[IPAddress.IPVersion.IPV4.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$inet$ipaddr$IPAddress$IPVersion[IPAddress.IPVersion.IPV6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
