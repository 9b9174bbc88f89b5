package unnamed;

import inet.ipaddr.AddressStringParameters;
import inet.ipaddr.IPAddressStringParameters;

public final class IPAddressStringParametersBuilder extends IPAddressStringParameters.IPAddressStringFormatParameters.BuilderBase {
    /**
     * Used by buildParameters when no nested builder has been created.
     */
    public static final IPAddressStringParameters DEFAULT_PARAMETERS = new IPAddressStringParameters(false, false, false, false, false,
            false, false, true, false, new V4ParamsBuilder().build(),
            new IpAddressFormatParameters(false, false, false, false, null, true, false, false,
            AddressStringParameters.AddressStringFormatParameters.DEFAULT_RANGE_OPTIONS, false, false, false, null));
    public boolean allowMixedBinary;
    public boolean allowIPv4;
    public boolean allowIPv6;
    public boolean allowMixedLeadingZeros;
    public IPAddressStringParameters.Builder builder;
    public MixedOptions mixedParameters;

    /**
     * All four flags start as true until set otherwise.
     */
    public IPAddressStringParametersBuilder() {
        boolean bool = true;
        this.allowIPv4 = bool;
        this.allowIPv6 = bool;
        this.allowMixedLeadingZeros = bool;
        this.allowMixedBinary = bool;
    }

    public final IPAddressStringParameters.Builder ensureBuilder() {
        if (this.builder == null) {
            // The nested builder is created once, with most options disallowed. It copies
            // allowIPv6 and allowMixedLeadingZeros only at creation, so later changes to those
            // fields do not reach it.
            IPAddressStringParameters.Builder newBuilder = new IPAddressStringParameters.Builder().allowEmpty_2(false).allowPrefix(false).allowMask(false).allowPrefixOnly(false).allowAll_2(false).allowIPv6(false);
            this.builder = newBuilder;
            newBuilder.getIPv6AddressParametersBuilder().b = this.allowIPv6;
            newBuilder.getIPv6AddressParametersBuilder().c = this.allowMixedLeadingZeros;
        }
        // The mixed parent link is set again on every call, not only at creation.
        IPAddressStringParameters.IPAddressStringFormatParameters.BuilderBase.setMixedParentInst(this,
                this.builder.getIPv4AddressParametersBuilder());
        return this.builder;
    }

    public final void setRangeParameters(AddressStringParameters.RangeParameters rangeParameters) {
        // Range parameters go both to the nested IPv4 builder and to this builder's own range
        // options.
        ensureBuilder().getIPv4AddressParametersBuilder().b(rangeParameters);
        super.setRangeOptions_2(rangeParameters);
    }

    public final IpAddressFormatParameters buildParameters() {
        IPAddressStringParameters.Builder builder = this.builder;
        IPAddressStringParameters iPAddressStringParameters = builder == null ? DEFAULT_PARAMETERS : builder.toParams();
        return new IpAddressFormatParameters(allowLeadingZeros, allowPrefixLengthLeadingZeros, allowUnlimitedLeadingZeros,
                this.allowIPv4, iPAddressStringParameters, this.allowIPv6, this.allowMixedLeadingZeros, this.allowMixedBinary,
                rangeOptions, allowWildcardedSeparator, allowPrefixesBeyondAddressSize, allowBinary, this.mixedParameters);
    }
}
