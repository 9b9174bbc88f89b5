/*
 * Builder preset to base 10 with '.' as the separator; toOptions copies its settings into a
 * DottedOptions.
 */
package unnamed;

import inet.ipaddr.IPAddressSection;

// Builder for dotted-decimal string options.
public final class DottedDecimalOptionsBuilder extends IPAddressSection.IPStringOptions.Builder {
    public DottedDecimalOptionsBuilder() {
        super(10, '.');
    }

    @Override
    public final DottedOptions toOptions(){
        // Every builder field is passed through in order, except the seventh argument, which is a
        // fixed space character.
        return new DottedOptions(
            this.base,
            this.expandSegments,
            this.wildcardOption,
            this.wildcards,
            this.segmentStrPrefix,
            this.separator,
            ' ',
            this.addrLabel,
            this.addrSuffix,
            this.reverse,
            this.splitDigits,
            this.uppercase
        );
    }
}
