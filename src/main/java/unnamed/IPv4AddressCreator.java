/*
 * Creates IPv4 addresses and segments for a network, narrowing the inherited factory results to
 * V4Address and IpSegment. When cachingEnabled is set, segment creation reuses instances from the
 * shared SegmentCache: one per value 0–255, one unprefixed full-range segment, one full-range
 * segment per prefix, a prefix-0 segment, and per-prefix rows of single-value prefixed segments.
 * Caching off, values outside 0–255 or prefixes outside 0–32 yield a new IpSegment on each call.
 * The range and prefix overloads delegate to the simpler ones when their bounds or prefix allow.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressSection;
import inet.ipaddr.AddressValueException;
import inet.ipaddr.HostIdentifierString;
import inet.ipaddr.IPAddress;
import inet.ipaddr.IPAddressNetwork;
import inet.ipaddr.IPAddressSegment;

public final class IPv4AddressCreator extends IPAddressNetwork.IPAddressCreator {
    public boolean cachingEnabled;
    /**
     * Dereferenced without a null check whenever caching lets a call reach it, so it must be set
     * before caching is enabled.
     */
    public SegmentCache segmentCache;

    @Override
    public final IPAddressNetwork getNetwork() {
        // The cast throws ClassCastException if the network this creator was built with is not a
        // LoopbackIpNetwork.
        return (LoopbackIpNetwork) super.getNetwork();
    }

    @Override
    public final IPAddress createAddressInternal(IPAddressSegment[] iPAddressSegmentArr) {
        return (V4Address) super.createAddressInternal((IpSegment[]) iPAddressSegmentArr);
    }

    @Override
    public final Address createAddressInternal(AddressSection addressSection, CharSequence charSequence, HostIdentifierString hostIdentifierString, Address address, Address address2) {
        V4Section section = (V4Section) addressSection;
        V4Address lower = (V4Address) address;
        V4Address upper = (V4Address) address2;
        // The address is built from the section and host string alone; the lower and upper bounds
        // are then recorded on it through cacheBounds.
        V4Address result = (V4Address) createAddressInternal(section, hostIdentifierString);
        result.cacheBounds(lower, upper);
        return result;
    }

    public final V4Address createAddressFromSegments(IpSegment[] ipSegmentArr) {
        return (V4Address) super.createAddressInternal(ipSegmentArr);
    }

    public static V4Address toAddress(V4Section section) {
        // The address is constructed before the count is checked. A section of, say, 6 segments
        // still fails with AddressValueException carrying that count.
        V4Address address = new V4Address(section);
        if (section.getSegmentCount() != 4) {
            throw new AddressValueException("ipaddress.error.ipv4.invalid.segment.count", section.getSegmentCount());
        }
        return address;
    }

    public static IpSegment[] newSegmentArray(int i) {
        if (i == 0) {
            // A length of zero returns the shared empty array instead of a new one.
            return LoopbackIpNetwork.EMPTY_SEGMENTS;
        }
        return new IpSegment[i];
    }

    @Override
    public final IpSegment createSegment(int i, Integer num) {
        SegmentCache segmentCache = this.segmentCache;
        if (num == null) {
            // Without a prefix, the value goes through the unprefixed per-value cache.
            return createSegment(i);
        }
        // Caching applies only to values 0–255 with prefixes 0–32. Anything else, or caching off,
        // reaches the new IpSegment at the end.
        if (this.cachingEnabled && i >= 0 && i <= 255 && num.intValue() >= 0 && num.intValue() <= 32) {
            if (num.intValue() == 0) {
                // With prefix 0 and this configuration every value maps to one shared segment,
                // built once with value 0 and prefix 0, whatever i was.
                if (LoopbackIpNetwork.PREFIX_CONFIGURATION.allPrefixedAddressesAreSubnets()) {
                    IpSegment zeroPrefix = segmentCache.zeroPrefix;
                    if (zeroPrefix == null) {
                        zeroPrefix = new IpSegment(0, Integer.valueOf(0));
                        segmentCache.zeroPrefix = zeroPrefix;
                    }
                    return zeroPrefix;
                }
            }
            // When ENABLED is false, prefixed segments are never cached and fall through to a new
            // IpSegment.
            if (LoopbackIpNetwork.ENABLED) {
                // A prefix above 8 is clamped to 8, so it indexes the 9-entry row table.
                if (num.intValue() > 8) {
                    num = Integer.valueOf(8);
                }
                int segmentNetworkMask = ((LoopbackIpNetwork) super.getNetwork()).getSegmentNetworkMask(num.intValue());
                // This is read after the clamp, so intValue is at most 8 and always indexes the
                // 9-slot row table. A segment requested with prefix 20 is stored and returned with
                // prefix 8.
                int intValue = num.intValue();
                boolean allPrefixedAddressesAreSubnets = LoopbackIpNetwork.PREFIX_CONFIGURATION.allPrefixedAddressesAreSubnets();
                int value;
                if (allPrefixedAddressesAreSubnets) {
                    // Only the network bits vary, so the row is indexed by them alone
                    value = i & segmentNetworkMask;
                    // Shifting the network bits down makes the index fit a row of 1 << prefix
                    // entries for any 8-bit value. For example, with i = 183 and prefix 3, if the
                    // mask keeps the top three bits, value becomes 160 and the index becomes 160
                    // >>> 5 = 5, in a row of 8.
                    i = value >>> 8 - num.intValue();
                } else {
                    // Without that configuration the full value is kept, and it indexes a
                    // 256-entry row directly.
                    value = i;
                }
                IpSegment[][] maskedSegmentRows = segmentCache.maskedRows;
                // On first use, the row table, the row for this prefix and the segment are all
                // created together.
                if (maskedSegmentRows == null) {
                    maskedSegmentRows = new IpSegment[9][];
                    segmentCache.maskedRows = maskedSegmentRows;
                    IpSegment[] row = new IpSegment[allPrefixedAddressesAreSubnets ? 1 << intValue : 256];
                    maskedSegmentRows[intValue] = row;
                    IpSegment ipSegment = new IpSegment(value, num);
                    row[i] = ipSegment;
                    return ipSegment;
                }
                IpSegment[] row = maskedSegmentRows[intValue];
                // The table already exists but this prefix has no row yet, so only the row is
                // created.
                if (row == null) {
                    row = new IpSegment[allPrefixedAddressesAreSubnets ? 1 << intValue : 256];
                    maskedSegmentRows[intValue] = row;
                    IpSegment ipSegment = new IpSegment(value, num);
                    row[i] = ipSegment;
                    return ipSegment;
                }
                IpSegment ipSegment = row[i];
                // A row slot fills on first request, and later requests with the same index and
                // prefix get the same instance.
                if (ipSegment == null) {
                    ipSegment = new IpSegment(value, num);
                    row[i] = ipSegment;
                }
                return ipSegment;
            }
        }
        return new IpSegment(i, num);
    }

    @Override
    public final IpSegment createSegment(int i, int i2, Integer num) {
        boolean caching = this.cachingEnabled;
        SegmentCache segmentCache = this.segmentCache;
        if (num == null) {
            // With no prefix, a single-value range goes through the per-value cache, and exactly
            // 0–255 returns the one shared full-range segment.
            if (i == i2) {
                return createSegment(i);
            }
            if (caching && i == 0 && i2 == 255) {
                IpSegment fullRangeSegment = segmentCache.fullRange;
                if (fullRangeSegment == null) {
                    fullRangeSegment = new IpSegment(0, 255, null);
                    segmentCache.fullRange = fullRangeSegment;
                }
                return fullRangeSegment;
            }
        } else if (i == i2) {
            // A single value with a prefix uses the prefixed single-value path above.
            return createSegment(i, num);
        } else {
            if (caching && i >= 0 && i <= 255 && i2 >= 0 && i2 <= 255 && num.intValue() >= 0 && num.intValue() <= 32) {
                if (num.intValue() == 0) {
                    if (LoopbackIpNetwork.PREFIX_CONFIGURATION.allPrefixedAddressesAreSubnets()) {
                        // Under this configuration a prefix of 0 covers all values, so any range
                        // maps to the shared prefix-0 segment.
                        return createSegment(0, IPAddressNetwork.cacheBits(0));
                    }
                }
                if (LoopbackIpNetwork.ENABLED) {
                    if (num.intValue() > 8) {
                        num = Integer.valueOf(8);
                    }
                    if (LoopbackIpNetwork.PREFIX_CONFIGURATION.allPrefixedAddressesAreSubnets()) {
                        int segmentNetworkMask = ((LoopbackIpNetwork) super.getNetwork()).getSegmentNetworkMask(num.intValue());
                        // Only the lower bound is masked. The upper bound is masked just for the
                        // comparison below.
                        i &= segmentNetworkMask;
                        if ((i2 & segmentNetworkMask) == i) {
                            // When both bounds share their network bits, the range is one prefix
                            // block. It is represented by the prefixed single-value segment of the
                            // masked lower bound.
                            return createSegment(i, num);
                        }
                        // A range starting at 0 and reaching at least the mask covers every
                        // network value for the prefix. It is stored as 0–255 with that prefix,
                        // one per clamped prefix.
                        if (i == 0 && i2 >= segmentNetworkMask) {
                            int intValue = num.intValue();
                            IpSegment[] prefixedSegments = segmentCache.prefixedSegment;
                            if (prefixedSegments == null) {
                                prefixedSegments = new IpSegment[9];
                                segmentCache.prefixedSegment = prefixedSegments;
                                IpSegment ipSegment = new IpSegment(0, 255, num);
                                prefixedSegments[intValue] = ipSegment;
                                return ipSegment;
                            }
                            IpSegment ipSegment = prefixedSegments[intValue];
                            if (ipSegment == null) {
                                ipSegment = new IpSegment(0, 255, num);
                                prefixedSegments[intValue] = ipSegment;
                            }
                            return ipSegment;
                        }
                    } else if (i == 0 && i2 == 255) {
                        int intValue = num.intValue();
                        IpSegment[] prefixedSegments = segmentCache.prefixedSegment;
                        if (prefixedSegments == null) {
                            prefixedSegments = new IpSegment[9];
                            segmentCache.prefixedSegment = prefixedSegments;
                            IpSegment ipSegment = new IpSegment(0, 255, num);
                            prefixedSegments[intValue] = ipSegment;
                            return ipSegment;
                        }
                        IpSegment ipSegment = prefixedSegments[intValue];
                        if (ipSegment == null) {
                            ipSegment = new IpSegment(0, 255, num);
                            prefixedSegments[intValue] = ipSegment;
                        }
                        return ipSegment;
                    }
                }
            }
        }
        // Ranges that match no cached shape, for example 10–20 without a prefix, always get a new
        // segment.
        return new IpSegment(i, i2, num);
    }

    @Override
    public final IpSegment createSegment(int i) {
        boolean caching = this.cachingEnabled;
        // Caching off or a value outside 0–255 gives a new segment each time.
        if (!(caching && i >= 0 && i <= 255)) {
            return new IpSegment(i);
        }
        IpSegment[] segments = this.segmentCache.byValue;
        // The 256-entry table is allocated lazily on the first cached request.
        if (segments == null) {
            segments = new IpSegment[256];
            this.segmentCache.byValue = segments;
            IpSegment ipSegment = new IpSegment(i);
            segments[i] = ipSegment;
            return ipSegment;
        }
        IpSegment ipSegment = segments[i];
        if (ipSegment == null) {
            ipSegment = new IpSegment(i);
            segments[i] = ipSegment;
        }
        return ipSegment;
    }

    public IPv4AddressCreator(IPAddressNetwork iPAddressNetwork) {
        super(iPAddressNetwork);
    }
}
