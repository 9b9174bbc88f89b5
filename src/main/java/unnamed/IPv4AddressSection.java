/*
 * An IPv4 address section of at most four segments, 8 bits and 1 byte each, built on the ipaddr
 * IPAddressSection and tied to the default IPv4 network's creator and prefix configuration. The
 * constructors check the segment count and prefix length and re-prefix segments. String forms are
 * kept lazily in stringCache, and derived sections (prefix removed, lowest, highest) in
 * sectionCache, each filled once under a lock after an unlocked read. Iteration and splitting
 * defer to GroupingSupport and DivisionGrouping, and the prefix configuration decides whether a
 * prefixed section counts as a subnet.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSection;
import inet.ipaddr.AddressSegment;
import inet.ipaddr.AddressSegmentSeries;
import inet.ipaddr.AddressValueException;
import inet.ipaddr.IPAddress;
import inet.ipaddr.IPAddressNetwork;
import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegment;
import inet.ipaddr.PrefixLenException;

import java.util.Iterator;
import java.util.function.Predicate;

public class IPv4AddressSection extends IPAddressSection implements Iterable {
    public static final int defaultFlags;
    /**
     * Created lazily by initCacheIfAbsent; holds the canonical, full and normalized wildcard
     * strings once they have been computed.
     */
    public transient IpOptions stringCache;
    /**
     * Holds the derived sections: the prefix-free one, and the lowest and highest.
     */
    public transient CanvasHandle sectionCache;
    public transient Integer cachedCount;

    static {
        defaultFlags = 0;
    }

    /**
     * Only a null prefix length asks the delegated constructor to normalize the prefix boundary; a
     * given length is validated and applied here instead.
     */
    public IPv4AddressSection(IpSegment[] segments, Integer cachedPrefixLength, boolean singleOnly) {
        this(segments, cachedPrefixLength == null, 0);
        if (cachedPrefixLength != null) {
            if (cachedPrefixLength.intValue() < 0) {
                throw new PrefixLenException(cachedPrefixLength.intValue());
            }
            // Each segment carries 8 bits, so three segments allow at most 24.
            int maxPrefixLength = segments.length << 3;
            if (cachedPrefixLength.intValue() > maxPrefixLength) {
                // A length above the segments' bits but within 32 is clamped: 28 on three segments
                // becomes 24, while 33 always throws.
                if (cachedPrefixLength.intValue() > 32) {
                    throw new PrefixLenException(cachedPrefixLength.intValue());
                }
                cachedPrefixLength = maxPrefixLength;
            }
            if (segments.length > 0) {
                Integer currentPrefixLength = this.cachedPrefixLength;
                // A shorter prefix length already recorded on the section wins over the requested
                // one; for example, recorded 16 and requested 24 keeps 16.
                if (currentPrefixLength != DivisionGrouping.NO_PREFIX_LENGTH
                        && currentPrefixLength.intValue() < cachedPrefixLength.intValue()) {
                    cachedPrefixLength = this.cachedPrefixLength;
                }
                Ipv4Network network = Address.defaultIpv4Network();
                // Segments are re-prefixed in place at 8 bits and 1 byte per segment. SubnetOption
                // variant 1 is used when singleOnly is false and the segments form a prefix subnet
                // at this length; variant 2 is used otherwise.
                GroupingSupport.setPrefixedSegments(network, cachedPrefixLength, (IpSegment[]) getDivisionsInternal(), 8, 1, network.getCreator(),
                        !singleOnly && IPAddressSection.isPrefixSubnetSegs(segments, cachedPrefixLength, network, false)
                        ? new SubnetOption((byte) 1) : new SubnetOption((byte) 2));
            }
            // Stored even for an empty segment array, where no segment needed re-prefixing.
            this.cachedPrefixLength = cachedPrefixLength;
            return;
        }
    }

    /**
     * Gives static code access to a segment value through the inherited lookup.
     */
    public static int segmentValueAt(IPv4AddressSection section, int index) {
        return ((IpSegment) section.superGetSegment(index)).getSegmentValue();
    }

    public static SectionCreator defaultNetworkKey() {
        return Address.defaultIpv4Network().getCreator();
    }

    public final IpSegment getSegmentAt(int index) {
        return (IpSegment) super.getSegment(index);
    }

    /**
     * Double-checked creation of the string cache. Only the caller that creates it gets true,
     * which tells it that no string has been cached yet.
     */
    public final boolean initCacheIfAbsent() {
        if (stringCache == null) {
            synchronized (this) {
                if (stringCache == null) {
                    stringCache = new IpOptions();
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isZeroHostIn(IpSegment[] segments, int prefixLength) {
        return super.isZeroHost(segments, prefixLength);
    }

    public final Iterator iteratorFor(SegmentFilter filter) {
        // The call only acts as a null check on the default network before its prefix
        // configuration is read.
        Address.defaultIpv4Network().getClass();
        boolean allPrefixedAddressesAreSubnets = Ipv4Network.defaultPrefixConfiguration.allPrefixedAddressesAreSubnets();
        boolean single;
        // A section holding one value iterates as itself alone, provided it is unprefixed or
        // prefixed addresses are not subnets under the configuration. Any other section walks
        // segment combinations from segmentsMatching.
        if (!isMultiple() && (!allPrefixedAddressesAreSubnets || !isPrefixed())) {
            single = true;
        } else {
            single = false;
        }
        // The prefix length is carried into produced sections only when prefixed addresses are not
        // treated as subnets.
        return GroupingSupport.iterator(single, single ? this : null, defaultNetworkKey(), single ? null : segmentsMatching(filter),
                !allPrefixedAddressesAreSubnets ? getPrefixLength() : null);
    }

    public final IpSegment getLowestOrHighestSegment(int index, boolean lowest) {
        if (lowest) {
            IpSegment segment = (IpSegment) super.getSegment(index);
            segment.getClass();
            return IPAddressSegment.getLowestOrHighest(segment, IpSegment.segmentCreator(), true);
        }
        IpSegment segment = (IpSegment) super.getSegment(index);
        segment.getClass();
        return IPAddressSegment.getLowestOrHighest(segment, IpSegment.segmentCreator(), false);
    }

    /**
     * withPrefix is inverted before it reaches segmentIterator; segmentValueIterator below passes
     * it the same way.
     */
    public final Iterator segmentRangeIterator(int index, boolean withPrefix) {
        return ((IpSegment) super.getSegment(index)).segmentIterator(!withPrefix);
    }

    public final Iterator segmentValueIterator(int index, boolean withPrefix) {
        return ((IpSegment) super.getSegment(index)).segmentIterator(!withPrefix);
    }

    public final IpSegment getSegmentWithPrefix(int index, Integer prefixLength) {
        return ((IpSegment) super.getSegment(index)).toPrefixedSegment(prefixLength);
    }

    public final Iterator segmentsMatching(Predicate predicate) {
        Address.defaultIpv4Network().getClass();
        boolean allPrefixedAddressesAreSubnets = Ipv4Network.defaultPrefixConfiguration.allPrefixedAddressesAreSubnets();
        // A segment supplier is given only when the section is single-valued. For a multi-valued
        // section null is passed, and the predicate built from the configuration flag takes over.
        return GroupingSupport.segmentsIterator(getSegmentCount(), defaultNetworkKey(), isMultiple() ? null : new SegmentSupplier(this, (byte) 0),
                new SegmentPredicate(this, allPrefixedAddressesAreSubnets, (byte) 2), predicate);
    }

    @Override
    public final SegmentSeriesSpliterator spliterator() {
        IPv4AddressSection section = this;
        int segmentCount = getSegmentCount();
        Integer networkPrefixLength = getNetworkPrefixLength();
        SectionCreator creator = defaultNetworkKey();
        Address.defaultIpv4Network().getClass();
        // When prefixed addresses count as subnets, the split runs over the prefix-free section
        // and no prefix length is handed to the factory.
        if (Ipv4Network.defaultPrefixConfiguration.allPrefixedAddressesAreSubnets()) {
            section = withoutPrefixLength();
            networkPrefixLength = null;
        }
        SegmentCountMapper countMapper = new SegmentCountMapper(segmentCount, (byte) 1);
        Ipv4SectionFunctions utils = new Ipv4SectionFunctions((byte) 16);
        return DivisionGrouping.createSeriesSpliterator(section,
                new SegmentSeriesFactory(creator, networkPrefixLength, segmentCount - 1, segmentCount, (byte) 1), utils, null, null, countMapper);
    }

    public final IPv4AddressSection withoutPrefixLength() {
        // An unprefixed section is its own prefix-free form, and nothing is cached.
        if (!isPrefixed()) {
            return this;
        }
        CanvasHandle cache = this.sectionCache;
        IPv4AddressSection section;
        // An unlocked read returns an already computed section; a miss falls through to the locked
        // path.
        if (cache != null) {
            section = (IPv4AddressSection) (AddressSegmentSeries) cache.withoutPrefix;
            if (section != null) {
                return section;
            }
        } else {
            section = null;
        }
        // Under the lock the cache is created if absent, or read again if present.
        // removePrefixLength runs only when no section is stored, so repeated calls return the
        // same instance.
        synchronized (this) {
            CanvasHandle currentCache = this.sectionCache;
            int missing = 1;
            int create;
            if (currentCache == null) {
                create = 1;
            } else {
                create = 0;
            }
            if (create != 0) {
                currentCache = new CanvasHandle((byte) 2, false);
                this.sectionCache = currentCache;
            } else {
                section = (IPv4AddressSection) (AddressSegmentSeries) currentCache.withoutPrefix;
                create = section != null ? 0 : missing;
            }
            if (create != 0) {
                section = IPAddressSection.removePrefixLength(this, false, defaultNetworkKey(), new Ipv4SectionFunctions((byte) 15));
                currentCache.withoutPrefix = section;
            }
        }
        return section;
    }

    /**
     * This and the similar single-letter overrides below return the inherited division at the
     * index, cast to IpSegment and narrowed to each declared return type.
     */
    @Override
    public BasicDivision a(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public Division b(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public final boolean contains(AddressSection section) {
        // Sections of any other version never count as contained.
        return section instanceof IPv4AddressSection && super.contains(section);
    }

    @Override
    public DivisionSegment e_2(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to itself or to another IPv4 section with the same grouping.
        return o == this || o instanceof IPv4AddressSection && ((IPv4AddressSection) o).isSameGrouping(this);
    }

    @Override
    public PrefixedSegment g(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public final int getBitsPerSegment() {
        return 8;
    }

    @Override
    public final byte[] getBytesImpl(boolean low) {
        // One byte per segment, taken from the lower or the upper value. For 10.0.0-255.1 the
        // lower bytes are 10,0,0,1 and the upper are 10,0,(byte)255,1, which Java holds as -1.
        int segmentCount = getSegmentCount();
        byte[] bytes = new byte[segmentCount];
        for (int i = 0; i < segmentCount; i++) {
            IPAddressSegment segment = (IpSegment) super.getSegment(i);
            bytes[i] = (byte) (low ? segment.getSegmentValue() : segment.getUpperSegmentValue());
        }
        return bytes;
    }

    @Override
    public final int getBytesPerSegment() {
        return 1;
    }

    @Override
    public IPAddressSegment getDivision(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public final IPAddress.IPVersion getIPVersion() {
        return IPAddress.IPVersion.IPV4;
    }

    @Override
    public AddressNetwork getNetwork_2() {
        return Address.defaultIpv4Network();
    }

    @Override
    public AddressSegment getSegment_2(int index) {
        return (IpSegment) super.getSegment(index);
    }

    @Override
    public PrefixedSegment h_2(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public final boolean isSameGrouping(DivisionGrouping grouping) {
        return grouping instanceof IPv4AddressSection && super.isSameGrouping(grouping);
    }

    @Override
    public final Iterator iterator() {
        return iteratorFor(null);
    }

    @Override
    public final String toCanonicalString() {
        // When this call has just created the cache nothing can be stored yet, so the read is
        // skipped. Otherwise a stored string is returned, and a missing one is computed with the
        // plain options and stored.
        if (!initCacheIfAbsent()) {
            String canonicalString = stringCache.canonicalString;
            if (canonicalString != null) {
                return canonicalString;
            }
        }
        return stringCache.canonicalString = toNormalizedString(IpOptions.PLAIN_OPTIONS);
    }

    @Override
    public final String toFullString() {
        // Uses the same caching as the canonical string, computed with the expanded network
        // options.
        if (!initCacheIfAbsent()) {
            String fullString = stringCache.fullString;
            if (fullString != null) {
                return fullString;
            }
        }
        return stringCache.fullString = toNormalizedString(IpOptions.EXPANDED_NETWORK_OPTIONS);
    }

    @Override
    public final String toNormalizedWildcardString() {
        // Uses the same caching, computed with the wildcard options.
        if (!initCacheIfAbsent()) {
            String normalizedWildcardString = stringCache.normalizedWildcardString;
            if (normalizedWildcardString != null) {
                return normalizedWildcardString;
            }
        }
        return stringCache.normalizedWildcardString = toNormalizedString(IpOptions.WILDCARD_OPTIONS);
    }

    // packs the lower or upper segment values into one int, 8 bits per segment
    public final int packedValue(boolean lower) {
        int segmentCount = getSegmentCount();
        int value = 0;
        if (segmentCount != 0) {
            IPAddressSegment segment = (IpSegment) super.getSegment(0);
            if (lower) {
                value = segment.getSegmentValue();
            } else {
                value = segment.getUpperSegmentValue();
            }
            int index = 1;
            if (segmentCount != 1) {
                for (; index < segmentCount; index++) {
                    IPAddressSegment nextSegment = (IpSegment) super.getSegment(index);
                    value = value << 8 | (lower ? nextSegment.getSegmentValue() : nextSegment.getUpperSegmentValue());
                }
            }
        }
        return value;
    }

    public final IpSegment getDivisionAt(int index) {
        return (IpSegment) super.getDivision(index);
    }

    /**
     * Turns the lowest or highest section into an address built by SectionCreator, and caches it
     * on the given address rather than on this section.
     */
    public final CachedBlock getCachedBlock(CachedBlock address, boolean lowest) {
        IPv4AddressSection section = getLowestOrHighestSection(lowest);
        // A section that is already its own lowest or highest maps back to the given address; a
        // null section gives null.
        if (section == this) {
            return address;
        }
        CachedBlock result = null;
        if (section == null) {
            return null;
        }
        CanvasHandle cache = address.cache;
        if (cache != null) {
            result = (CachedBlock) (AddressSegmentSeries) (lowest ? cache.lower : cache.upper);
            if (result != null) {
                return result;
            }
        }
        // The lock is taken on the address, since its cache is what gets filled. A new cache or a
        // missing entry causes the address to be built and stored in lower or upper.
        synchronized (address) {
            BlockCache blockCache = address.cache;
            int missing = 0;
            int create;
            if (blockCache == null) {
                create = 1;
            } else {
                create = 0;
            }
            if (create != 0) {
                blockCache = new BlockCache((byte) 2, false);
                address.cache = blockCache;
            } else {
                if (lowest) {
                    result = (CachedBlock) (AddressSegmentSeries) blockCache.lower;
                    if (result == null) {
                        missing = 1;
                    }
                } else {
                    result = (CachedBlock) (AddressSegmentSeries) blockCache.upper;
                    if (result == null) {
                        missing = 1;
                    }
                }
                create = missing;
            }
            if (create != 0) {
                defaultNetworkKey().getClass();
                result = SectionCreator.makeAddressFromSection(section);
                if (lowest) {
                    blockCache.lower = result;
                } else {
                    blockCache.upper = result;
                }
            }
        }
        return result;
    }

    public final IPv4AddressSection getLowestOrHighestSection(boolean lowest) {
        // A non-null result from GroupingSupport is returned at once without touching the cache.
        IPv4AddressSection singleLowestOrHighestSection = GroupingSupport.getSingleLowestOrHighestSection(this);
        if (singleLowestOrHighestSection == null) {
            // An unlocked read of the cached lowest or highest section; a hit returns it directly.
            CanvasHandle cache = this.sectionCache;
            if (cache != null) {
                if (lowest) {
                    singleLowestOrHighestSection = (IPv4AddressSection) (AddressSegmentSeries) cache.lower;
                    if (singleLowestOrHighestSection != null) {
                        return singleLowestOrHighestSection;
                    }
                } else {
                    singleLowestOrHighestSection = (IPv4AddressSection) (AddressSegmentSeries) cache.upper;
                    if (singleLowestOrHighestSection != null) {
                        return singleLowestOrHighestSection;
                    }
                }
            }
            // Under the lock the cache is created if absent, or read again for the wanted side,
            // and the section is built only on a miss.
            synchronized (this) {
                CanvasHandle currentCache = this.sectionCache;
                int create;
                if (currentCache == null) {
                    create = 1;
                } else {
                    create = 0;
                }
                if (create != 0) {
                    currentCache = new CanvasHandle((byte) 2, false);
                    this.sectionCache = currentCache;
                } else if (lowest) {
                    singleLowestOrHighestSection = (IPv4AddressSection) (AddressSegmentSeries) currentCache.lower;
                    if (singleLowestOrHighestSection != null) {
                        create = 0;
                    } else {
                        create = 1;
                    }
                } else {
                    singleLowestOrHighestSection = (IPv4AddressSection) (AddressSegmentSeries) currentCache.upper;
                    if (singleLowestOrHighestSection != null) {
                        create = 0;
                    } else {
                        create = 1;
                    }
                }
                if (create != 0) {
                    singleLowestOrHighestSection = IPAddressSection.createLowestOrHighestSection(this, defaultNetworkKey(),
                            new SegmentSupplier(this, (byte) 1), new SegmentPredicate(this, lowest, (byte) 0), lowest, false);
                    // A null result is not stored, so it is computed again on the next call.
                    if (singleLowestOrHighestSection != null) {
                        if (lowest) {
                            currentCache.lower = singleLowestOrHighestSection;
                        } else {
                            currentCache.upper = singleLowestOrHighestSection;
                        }
                    }
                }
            }
            return singleLowestOrHighestSection;
        }
        return singleLowestOrHighestSection;
    }

    @Override
    public IPAddressNetwork getNetwork() {
        return Address.defaultIpv4Network();
    }

    @Override
    public PrefixedSegment e(int index) {
        return (IpSegment) super.getDivision(index);
    }

    @Override
    public IPAddressSegment getSegment(int index) {
        return (IpSegment) super.getSegment(index);
    }

    public IPv4AddressSection(IpSegment[] segments, boolean normalizePrefix, int marker) {
        // The segment count is checked only after the superclass has taken the segments and any
        // prefix normalization has run; a fifth segment throws AddressValueException.
        super(segments, false, true);
        // Segments are normalized at the prefix boundary only when the caller asks for it and the
        // section has a prefix.
        if (normalizePrefix && isPrefixed()) {
            GroupingSupport.normalizePrefixBoundary(getNetworkPrefixLength(), (IpSegment[]) getDivisionsInternal(), 8, 1,
                    new IpAddressMapper((byte) 3));
        }
        if (segments.length > 4) {
            throw new AddressValueException(segments.length);
        }
    }

    // reaches the inherited segment lookup from the static helper, bypassing the override
    private IPAddressSegment superGetSegment(int index) {
        return super.getSegment(index);
    }
}
