/*
 * Extends the IPAddress library's string-format parameters with prefixed, masked, segmented and
 * wildcard flags, a nested IPAddressStringParameters and an optional IPv6 network. When no network
 * was given, the network getter falls back to the library default. Ordering, equality and hashing
 * read only the IPv4 part of the nested parameters, and none of them reads defaultNetwork. clone
 * copies the nested parameters whole.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressStringParameters;
import inet.ipaddr.IPAddressStringParameters;
import inet.ipaddr.ipv6.IPv6AddressNetwork;

import java.util.Objects;

public final class IpAddressFormatParameters extends IPAddressStringParameters.IPAddressStringFormatParameters implements Comparable {
    public final boolean isPrefixed;
    public final boolean isMasked;
    public final boolean isSegmented;
    public final boolean isWildcard;
    public IPAddressStringParameters parameters;
    public final IPv6AddressNetwork defaultNetwork;

    public IpAddressFormatParameters(boolean allowEmpty, boolean allowPrefixLength, boolean allowWildcard, boolean prefixed, IPAddressStringParameters parameters, boolean masked, boolean segmented,
            boolean wildcard, AddressStringParameters.RangeParameters rangeParameters, boolean allowRange, boolean allowBinary, boolean allowLeadingZeros, IPv6AddressNetwork defaultNetwork) {
        // The base constructor takes allowLeadingZeros first, unlike the argument order of this
        // constructor.
        super(allowLeadingZeros, allowEmpty, allowPrefixLength, allowWildcard, rangeParameters, allowRange, allowBinary);
        this.isPrefixed = prefixed;
        this.isMasked = masked;
        this.isSegmented = segmented;
        this.isWildcard = wildcard;
        this.parameters = parameters;
        this.defaultNetwork = defaultNetwork;
    }

    @Override
    public final IpAddressFormatParameters clone() {
        try {
            // super.clone gives a shallow copy, so parameters is replaced with its own clone to
            // keep the copy from sharing the nested object; CloneNotSupportedException yields
            // null.
            IpAddressFormatParameters copy = (IpAddressFormatParameters) super.clone();
            copy.parameters = parameters.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final int compareParameters(IpAddressFormatParameters other) {
        // Ties fall through in a fixed order: base fields, the nested IPv4 parameters, then
        // isPrefixed, isMasked, isSegmented and isWildcard, with false ordered before true.
        int compareTo = super.compareTo(other);
        if (compareTo == 0) {
            compareTo = parameters.getIPv4Parameters().compareTo(other.parameters.getIPv4Parameters());
            if (compareTo == 0) {
                compareTo = Boolean.compare(isPrefixed, other.isPrefixed);
                if (compareTo == 0) {
                    compareTo = Boolean.compare(isMasked, other.isMasked);
                    if (compareTo == 0) {
                        compareTo = Boolean.compare(isSegmented, other.isSegmented);
                        if (compareTo == 0) {
                            return Boolean.compare(isWildcard, other.isWildcard);
                        }
                    }
                }
            }
        }
        return compareTo;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast makes any argument of another type throw ClassCastException.
        return compareParameters((IpAddressFormatParameters) o);
    }

    public final IPv6AddressNetwork getDefaultNetwork() {
        IPv6AddressNetwork network = this.defaultNetwork;
        return network == null ? Address.defaultIpv6Network() : network;
    }

    // The served base class asks for the network these parameters parse into: the default network above.
    @Override
    public final IPv6AddressNetwork getNetwork() {
        return getDefaultNetwork();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IpAddressFormatParameters && super.equals(o)) {
            IpAddressFormatParameters other = (IpAddressFormatParameters) o;
            if (Objects.equals(parameters.getIPv4Parameters(), other.parameters.getIPv4Parameters()) && isPrefixed == other.isPrefixed && isMasked == other.isMasked
                    && isSegmented == other.isSegmented && isWildcard == other.isWildcard) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The base hash is ORed with the IPv4 hash shifted left by 6, and bits 0x8000, 0x10000 and
        // 0x20000 mark prefixed, masked and wildcard. isSegmented is left out, so equal objects
        // still hash alike.
        int hash = super.hashCode() | parameters.getIPv4Parameters().hashCode() << 6;
        if (isPrefixed) {
            hash |= 0x8000;
        }
        if (this.isMasked) {
            hash |= 0x10000;
        }
        if (isWildcard) {
            return 0x20000 | hash;
        }
        return hash;
    }
}
