// The segment-compression setting an IPv6 string option set carries (IpStringOptionsBuilder.segmentFormat; the served
// library's IPv6AddressSection.CompressOptions has this role). No caller reads a member of it.
package unnamed;

public class SegmentFormat {
}
