// The wildcard strings an IPv4 string option set writes with (IpOptions): the served IPAddress Wildcards.
package unnamed;

import inet.ipaddr.format.standard.AddressDivisionGrouping;

public class SegmentWildcards extends AddressDivisionGrouping.StringOptions.Wildcards {
    public SegmentWildcards(String wildcard, String singleWildcard) {
        super(wildcard, singleWildcard);
    }

    public SegmentWildcards(String rangeSeparator, String wildcard, String singleWildcard) {
        super(rangeSeparator, wildcard, singleWildcard);
    }
}
