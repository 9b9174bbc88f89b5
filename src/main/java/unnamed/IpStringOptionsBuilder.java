/*
 * Builds string options for the inet.ipaddr library, starting from base 16 with ':' separators,
 * and turns them into ZeroCompressedIPStringOptions. The with-methods are chainable shortcuts that
 * call the base setters and cast the result back to this type. The overridden setters cast the
 * same way. toOptions copies every accumulated field into the result, including this class's own
 * leadingZeros and segmentFormat.
 */
package unnamed;

import inet.ipaddr.IPAddressSection;

public final class IpStringOptionsBuilder extends IPAddressSection.IPStringOptions.Builder {
    /**
     * No method here sets leadingZeros or segmentFormat; they are public fields assigned directly,
     * and only toOptions reads them.
     */
    public boolean leadingZeros;
    public SegmentFormat segmentFormat;

    public IpStringOptionsBuilder() {
        // Radix 16 and ':' as the separator between segments.
        super(16, ':');
    }

    public final IpStringOptionsBuilder withAddressSuffix(String str) {
        return (IpStringOptionsBuilder) super.setAddressSuffix(str);
    }

    public final IpStringOptionsBuilder withExpandedSegments() {
        return (IpStringOptionsBuilder) super.setExpandedSegments(true);
    }

    public final IpStringOptionsBuilder withReverse() {
        return (IpStringOptionsBuilder) super.setReverse(true);
    }

    public final IpStringOptionsBuilder withSeparator(Character ch) {
        return (IpStringOptionsBuilder) super.setSeparator(ch);
    }

    public final IpStringOptionsBuilder withSplitDigits() {
        return (IpStringOptionsBuilder) super.setSplitDigits(true);
    }

    public final IpStringOptionsBuilder withWildcardOptions(IPAddressSection.WildcardOptions wildcardOptions) {
        return (IpStringOptionsBuilder) super.setWildcardOptions(wildcardOptions);
    }

    public final IpStringOptionsBuilder withZoneSeparator() {
        return (IpStringOptionsBuilder) super.setZoneSeparator('s');
    }

    @Override
    public final ZeroCompressedIPStringOptions toOptions() {
        return new ZeroCompressedIPStringOptions(this.base, this.expandSegments, this.wildcardOption, this.wildcards, this.segmentStrPrefix, this.leadingZeros, this.segmentFormat, this.separator, this.zoneSeparator, this.addrLabel, this.addrSuffix, this.reverse, this.splitDigits, this.uppercase);
    }

    /**
     * Narrowing cast on the base setter's result; it throws ClassCastException if that result is
     * not an IpStringOptionsBuilder.
     */
    @Override
    public final IPAddressSection.IPStringOptions.Builder setAddressSuffix(String str) {
        return (IpStringOptionsBuilder) super.setAddressSuffix(str);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setExpandedSegments(boolean z) {
        return (IpStringOptionsBuilder) super.setExpandedSegments(z);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setReverse(boolean z) {
        return (IpStringOptionsBuilder) super.setReverse(z);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setSegmentStrPrefix(String str) {
        return (IpStringOptionsBuilder) super.setSegmentStrPrefix(str);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setSeparator(Character ch) {
        return (IpStringOptionsBuilder) super.setSeparator(ch);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setWildcardOptions(IPAddressSection.WildcardOptions wildcardOptions) {
        return (IpStringOptionsBuilder) super.setWildcardOptions(wildcardOptions);
    }

    @Override
    public final IPAddressSection.IPStringOptions.Builder setZoneSeparator(char c) {
        return (IpStringOptionsBuilder) super.setZoneSeparator(c);
    }
}
