// IPv6 string options built by IpStringOptionsBuilder: the served IPAddress string options with the builder's fields,
// plus its leadingZeros flag and segment format.
package unnamed;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.format.standard.AddressDivisionGrouping.StringOptions.Wildcards;

/**
 * Holds leadingZeros and segmentFormat beside the inherited IPAddress options, since the parent
 * constructor takes no such arguments.
 */
public class ZeroCompressedIPStringOptions extends IPAddressSection.IPStringOptions {
    public final boolean leadingZeros;
    public final SegmentFormat segmentFormat;

    public ZeroCompressedIPStringOptions(int base, boolean expandSegments, IPAddressSection.WildcardOptions.WildcardOption wildcardOption,
                                         Wildcards wildcards, String segmentStrPrefix, boolean leadingZeros, SegmentFormat segmentFormat,
                                         Character separator, char zoneSeparator, String addrLabel, String addrSuffix, boolean reverse,
                                         boolean splitDigits, boolean uppercase) {
        // Every argument except leadingZeros and segmentFormat goes to the parent in its own
        // order. The separator is a Character rather than a char, so it can be null, while
        // zoneSeparator is always a char.
        super(base, expandSegments, wildcardOption, wildcards, segmentStrPrefix, separator, zoneSeparator,
                addrLabel, addrSuffix, reverse, splitDigits, uppercase);
        // The two extra fields are final and set only here, so an options object keeps them
        // unchanged after it is built.
        this.leadingZeros = leadingZeros;
        this.segmentFormat = segmentFormat;
    }
}
