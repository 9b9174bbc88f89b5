// The wildcard strings GroupingFormatter writes with (its DEFAULT_STYLE): the served IPAddress Wildcards.
package unnamed;

import inet.ipaddr.format.standard.AddressDivisionGrouping;

public class DefaultStyle extends AddressDivisionGrouping.StringOptions.Wildcards {
}
