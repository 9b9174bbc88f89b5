/*
 * An IPAddress library network whose address creator is narrowed to qt1. It builds its loopback
 * from four segments made by that creator and offers a compatibility check against another
 * instance.
 */
package unnamed;

import inet.ipaddr.AddressNetwork;
import inet.ipaddr.IPAddress;
import inet.ipaddr.IPAddressNetwork;

public final class LoopbackIpNetwork extends IPAddressNetwork {
    /**
     * Read once when the class loads, from the library's default prefix configuration.
     */
    public static final AddressNetwork.PrefixConfiguration defaultPrefixConfiguration = AddressNetwork.getDefaultPrefixConfiguration();
    public static final boolean ENABLED;
    public static final IpSegment[] EMPTY_SEGMENTS;

    static {
        ENABLED = true;
        EMPTY_SEGMENTS = new IpSegment[0];
    }

    public final qt1 getCreator() {
        return (qt1) super.getAddressCreator();
    }

    public final boolean isCompatibleWith(LoopbackIpNetwork other) {
        return super.isCompatible(other);
    }

    // Builds 127.0.0.1
    @Override
    public final IPAddress createLoopback() {
        qt1 addressCreator = (qt1) super.getAddressCreator();
        IpSegment segment = addressCreator.createSegment(0);
        IpSegment[] segments = qt1.newSegmentArray(4);
        segments[0] = addressCreator.createSegment(127);
        // Segments 1 and 2 share the single zero segment made above, and the creator then
        // assembles all four into the address.
        segments[2] = segment;
        segments[1] = segment;
        segments[3] = addressCreator.createSegment(1);
        return addressCreator.createAddressFromSegments(segments);
    }

    @Override
    public final IPAddressNetwork.IPAddressCreator getAddressCreator() {
        return (qt1) super.getAddressCreator();
    }

    public LoopbackIpNetwork(Class type) {
        super(type);
    }
}
