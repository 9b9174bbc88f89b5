/*
 * Builds IPAddress string-format options once, at class load, and exposes three of them: expanded
 * segments with range notation, wildcard notation and the plain form.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.IPAddressSection;

public final class IpOptions extends IpStringCaches.StringCache {
    public static final IPAddressSection.IPStringOptions EXPANDED_NETWORK_OPTIONS;
    public static final IPAddressSection.IPStringOptions WILDCARD_OPTIONS;
    public static final DottedOptions PLAIN_OPTIONS;

    public IpOptions() {
    }

    static {
        IPAddressSection.WildcardOptions.WildcardOption wildcardOption;
        // wildcardOption is assigned inside the call so that the next line reuses ALL for the
        // SQL-style variant.
        IPAddressSection.WildcardOptions allWildcards = new IPAddressSection.WildcardOptions(wildcardOption = IPAddressSection.WildcardOptions.WildcardOption.ALL);
        // Prints ranges with the library's SQL wildcard strings.
        IPAddressSection.WildcardOptions sqlWildcards = new IPAddressSection.WildcardOptions(wildcardOption, new SegmentWildcards(Address.SEGMENT_SQL_WILDCARD_STR, Address.SEGMENT_SQL_SINGLE_WILDCARD_STR));
        // Range notation uses the library's range separator and is applied to the network part
        // only.
        IPAddressSection.WildcardOptions rangeWildcards = new IPAddressSection.WildcardOptions(IPAddressSection.WildcardOptions.WildcardOption.NETWORK_ONLY, new SegmentWildcards(Address.RANGE_SEPARATOR_STR, (String) null, (String) null));
        EXPANDED_NETWORK_OPTIONS = new DottedDecimalOptionsBuilder().setExpandedSegments(true).setWildcardOptions(rangeWildcards).toOptions();
        WILDCARD_OPTIONS = new DottedDecimalOptionsBuilder().setWildcardOptions(allWildcards).toOptions();
        new DottedDecimalOptionsBuilder().setWildcardOptions(sqlWildcards).toOptions();
        new DottedDecimalOptionsBuilder().setRadix(8).setSegmentStrPrefix("0").toOptions();
        new DottedDecimalOptionsBuilder().setRadix(16).setSegmentStrPrefix("0x").toOptions();
        // Default builder settings, with no wildcards.
        PLAIN_OPTIONS = new DottedDecimalOptionsBuilder().toOptions();
        new DottedDecimalOptionsBuilder().setWildcardOptions(allWildcards).setReverse(true).setAddressSuffix(".in-addr.arpa").toOptions();
        new IPAddressSection.IPStringOptions.Builder(2).setSeparator('.').setSegmentStrPrefix("0b").toOptions();
    }
}
