/*
 * String options for IP addresses, passed unchanged to IPAddressSection.IPStringOptions; the
 * subclass adds no state or behaviour.
 */
package unnamed;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.format.standard.AddressDivisionGrouping.StringOptions.Wildcards;

/**
 * Dotted-decimal string options built by DottedDecimalOptionsBuilder: the served IPAddress string
 * options with the builder's fields.
 */
public class DottedOptions extends IPAddressSection.IPStringOptions {
    public DottedOptions(int base, boolean expandSegments, IPAddressSection.WildcardOptions.WildcardOption wildcardOption,
                         Wildcards wildcards, String segmentStrPrefix, Character separator, char zoneSeparator,
                         String addrLabel, String addrSuffix, boolean reverse, boolean splitDigits, boolean uppercase) {
        // Arguments reach the parent in the same order: radix, segment expansion, wildcard mode
        // and strings, segment prefix, separator, zone separator, label, suffix, reversal, digit
        // splitting and case.
        super(base, expandSegments, wildcardOption, wildcards, segmentStrPrefix, separator, zoneSeparator,
                addrLabel, addrSuffix, reverse, splitDigits, uppercase);
    }
}
