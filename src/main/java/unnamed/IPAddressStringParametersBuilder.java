/*
 * Extends the IPv6 string-parameter builder with four flags, all true by default, and a lazily
 * created IPAddressStringParameters.Builder. ensureBuilder creates that inner builder once, with
 * empty, prefix, mask, prefix-only, all and IPv6 input disallowed, and copies two of the flags
 * into its IPv6 sub-builder. buildParameters combines the inherited settings, the four flags, the
 * range options and the inner builder's parameters into one IpAddressFormatParameters. If the
 * inner builder was never created, it uses DEFAULT_PARAMETERS instead.
 */
package unnamed;

import inet.ipaddr.AddressStringParameters;
import inet.ipaddr.IPAddressStringParameters;
import inet.ipaddr.ipv6.IPv6AddressNetwork;
import inet.ipaddr.ipv6.IPv6AddressStringParameters;

public final class IPAddressStringParametersBuilder extends IPv6AddressStringParameters.Builder {
    /**
     * Used by buildParameters whenever ensureBuilder has not been called, so the builder field is
     * still null.
     */
    public static final IPAddressStringParameters DEFAULT_PARAMETERS = new IPAddressStringParameters(false, false, false, false, false,
            false, false, true, false, new V4ParamsBuilder().build(),
            new IPv6AddressStringParameters(false, false, false, false, null, true, false, false,
            AddressStringParameters.AddressStringFormatParameters.DEFAULT_RANGE_OPTIONS, false, false, false, null));
    public boolean allowMixedBinary;
    public boolean allowIPv4;
    public boolean allowIPv6;
    public boolean allowMixedLeadingZeros;
    public IPAddressStringParameters.Builder builder;
    public IPv6AddressNetwork mixedParameters;

    public IPAddressStringParametersBuilder() {
        boolean bool = true;
        this.allowIPv4 = bool;
        this.allowIPv6 = bool;
        this.allowMixedLeadingZeros = bool;
        this.allowMixedBinary = bool;
    }

    public final IPAddressStringParameters.Builder ensureBuilder() {
        if (this.builder == null) {
            // The flags are copied only when the inner builder is first created. Changing
            // allowIPv6 or allowMixedLeadingZeros after the first ensureBuilder call does not
            // reach the inner builder.
            IPAddressStringParameters.Builder newBuilder = new IPAddressStringParameters.Builder().allowEmpty(false).allowPrefix(false).allowMask(false).allowPrefixOnly(false).allowAll(false).allowIPv6(false);
            this.builder = newBuilder;
            // Inferred: the two fields set here are the served IPv6 builder's allowZone and allowEmptyZone (private there).
            newBuilder.getIPv6AddressParametersBuilder().allowZone(this.allowIPv6);
            newBuilder.getIPv6AddressParametersBuilder().allowEmptyZone(this.allowMixedLeadingZeros);
        }
        // This runs on every call, not only the first, so the IPv4 sub-builder is linked to this
        // builder each time it is handed out.
        setMixedParentInst(this,
                this.builder.getIPv4AddressParametersBuilder());
        return this.builder;
    }

    public final void setRangeParameters(AddressStringParameters.RangeParameters rangeParameters) {
        ensureBuilder().getIPv4AddressParametersBuilder().setRangeOptions(rangeParameters);
        // The range options go both to the inner IPv4 builder and to this builder's own
        // rangeOptions. buildParameters passes the latter on directly.
        super.setRangeOptions(rangeParameters);
    }

    public final IpAddressFormatParameters buildParameters() {
        IPAddressStringParameters.Builder builder = this.builder;
        // A null builder means ensureBuilder was never called, for example when only the flags
        // were set.
        IPAddressStringParameters iPAddressStringParameters = builder == null ? DEFAULT_PARAMETERS : builder.toParams();
        return new IpAddressFormatParameters(allowLeadingZeros, allowPrefixLengthLeadingZeros, allowUnlimitedLeadingZeros,
                this.allowIPv4, iPAddressStringParameters, this.allowIPv6, this.allowMixedLeadingZeros, this.allowMixedBinary,
                rangeOptions, allowWildcardedSeparator, allowPrefixesBeyondAddressSize, allowBinary, this.mixedParameters);
    }
}
