// The IPv6 zero-compression setting of a string option preset (IpStringOptionsBuilder.segmentFormat): the served
// IPv6AddressSection.CompressOptions, built from its choice number and single-segment flag.
package unnamed;

import inet.ipaddr.ipv6.IPv6AddressSection;

public class CompressionSettings extends SegmentFormat {
    public final IPv6AddressSection.CompressOptions options;

    // Inferred from IPStringOptionsPresets' six presets, which match the served IPv6 string cache's compress options:
    // choice is the CompressionChoiceOptions position counted from 1 (1 host preferred, 2 mixed preferred,
    // 3 zeros or host, 4 zeros) and compressSingle allows compressing a single zero segment.
    public CompressionSettings(int choice, boolean compressSingle) {
        this.options = new IPv6AddressSection.CompressOptions(compressSingle,
                IPv6AddressSection.CompressOptions.CompressionChoiceOptions.values()[choice - 1]);
    }
}
