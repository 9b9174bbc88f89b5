/*
 * Builds shared presets of IP address string options once, in the static initializer. Each preset
 * starts from a fresh IpStringOptionsBuilder, is adjusted by segment format, leading-zero flag,
 * expanded segments, separators, suffixes or wildcard options, and is then frozen with
 * toOptions(). Six of them are kept in static fields. Instances add two String fields to the
 * IpStringCaches.StringCache base.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.IPAddressSection;

public final class IPStringOptionsPresets extends IpStringCaches.StringCache {
    public static final ZeroCompressedIPStringOptions compactOptions;
    public static final ZeroCompressedIPStringOptions networkOnlyOptions;
    public static final ZeroCompressedIPStringOptions noPrefixOptions;
    public static final ZeroCompressedIPStringOptions defaultOptions;
    public static final ZeroCompressedIPStringOptions sqlWildcardOptions;
    public static final ZeroCompressedIPStringOptions allWildcardOptions;
    public String cachedAltString;
    public String cachedString;

    static {
        // The six CompressionSettings are created up front and shared by reference with the
        // builders below.
        CompressionSettings noLeadingZeros = new CompressionSettings(3, true);
        CompressionSettings dottedPrefixCompat = new CompressionSettings(2, true);
        CompressionSettings noLeadingZerosNoPrefix = new CompressionSettings(3, false);
        CompressionSettings uncompressed = new CompressionSettings(1, true);
        CompressionSettings uncompressedAscii = new CompressionSettings(4, true);
        CompressionSettings uncompressedAsciiNoPrefix = new CompressionSettings(4, false);
        IpStringOptionsBuilder builder = new IpStringOptionsBuilder();
        builder.leadingZeros = true;
        builder.segmentFormat = dottedPrefixCompat;
        // compactOptions turns leading zeros on and uses segment format CompressionSettings(2,
        // true); everything else keeps the builder defaults.
        compactOptions = builder.toOptions();
        // networkOnlyOptions uses expanded segments and NETWORK_ONLY wildcards, passing
        // Address.RANGE_SEPARATOR_STR as the first WildcardStrings argument and null for the other
        // two.
        networkOnlyOptions = new IpStringOptionsBuilder().withExpandedSegments().withWildcardOptions(new IPAddressSection.WildcardOptions(IPAddressSection.WildcardOptions.WildcardOption.NETWORK_ONLY, new WildcardStrings(Address.RANGE_SEPARATOR_STR, null, null))).toOptions();
        IpStringOptionsBuilder builder2 = new IpStringOptionsBuilder();
        builder2.segmentFormat = noLeadingZerosNoPrefix;
        // noPrefixOptions differs from the defaults only by segment format CompressionSettings(3,
        // false).
        noPrefixOptions = builder2.toOptions();
        new IpStringOptionsBuilder().withSeparator('-').withZoneSeparator().withAddressSuffix(".ipv6-literal.net").withWildcardOptions(new IPAddressSection.WildcardOptions(IPAddressSection.WildcardOptions.WildcardOption.NETWORK_ONLY, new WildcardStrings(Ipv6LiteralFormat.RANGE_SEPARATOR_STR, Address.SEGMENT_WILDCARD_STR, null))).toOptions();
        IpStringOptionsBuilder builder3 = new IpStringOptionsBuilder();
        builder3.segmentFormat = noLeadingZeros;
        builder3.toOptions();
        // defaultOptions comes from an untouched builder, the baseline the other presets vary
        // from.
        defaultOptions = new IpStringOptionsBuilder().toOptions();
        IPAddressSection.WildcardOptions allWildcardOpts = new IPAddressSection.WildcardOptions(IPAddressSection.WildcardOptions.WildcardOption.ALL);
        IPAddressSection.WildcardOptions allSqlWildcardOpts = new IPAddressSection.WildcardOptions(IPAddressSection.WildcardOptions.WildcardOption.ALL, new WildcardStrings(Address.SEGMENT_SQL_WILDCARD_STR, Address.SEGMENT_SQL_SINGLE_WILDCARD_STR));
        IpStringOptionsBuilder builder4 = new IpStringOptionsBuilder().withWildcardOptions(allWildcardOpts);
        builder4.segmentFormat = uncompressedAsciiNoPrefix;
        // sqlWildcardOptions uses allWildcardOpts, the ALL wildcard option with no custom strings,
        // plus segment format CompressionSettings(4, false).
        sqlWildcardOptions = builder4.toOptions();
        // allWildcardOptions uses the same allWildcardOpts with the default segment format.
        allWildcardOptions = new IpStringOptionsBuilder().withWildcardOptions(allWildcardOpts).toOptions();
        new IpStringOptionsBuilder().withWildcardOptions(allSqlWildcardOpts).toOptions();
        IpStringOptionsBuilder builder5 = new IpStringOptionsBuilder().withWildcardOptions(allWildcardOpts);
        builder5.segmentFormat = uncompressedAscii;
        builder5.toOptions();
        IpStringOptionsBuilder builder6 = new IpStringOptionsBuilder();
        builder6.segmentFormat = uncompressed;
        builder6.toOptions();
        new IpStringOptionsBuilder().withReverse().withAddressSuffix(".ip6.arpa").withSplitDigits().withExpandedSegments().withSeparator('.').toOptions();
        new IPAddressSection.IPStringOptions.Builder(85).setExpandedSegments(true).setWildcards(new WildcardStrings(Address.ALTERNATIVE_RANGE_SEPARATOR_STR, null, null)).setZoneSeparator('\u00a7').toOptions();
        new IPAddressSection.IPStringOptions.Builder(2).setSeparator(':').setSegmentStrPrefix("0b").setExpandedSegments(true).toOptions();
    }

}
