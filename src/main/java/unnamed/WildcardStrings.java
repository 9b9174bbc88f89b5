// The wildcard strings an IPv6 string option set writes with (IPStringOptionsPresets): the served IPAddress Wildcards.
package unnamed;

import inet.ipaddr.format.standard.AddressDivisionGrouping;

public class WildcardStrings extends AddressDivisionGrouping.StringOptions.Wildcards {
    public WildcardStrings(String wildcard, String singleWildcard) {
        super(wildcard, singleWildcard);
    }

    public WildcardStrings(String rangeSeparator, String wildcard, String singleWildcard) {
        super(rangeSeparator, wildcard, singleWildcard);
    }
}
