/*
 * Holds the options a subclass uses to turn an address into text: a label, numeric base, segment
 * separator, segment prefix, wildcard set and flags for upper case, segment expansion, digit
 * splitting and reversed order. Each setter stores its argument with no checks, and subclasses
 * read the protected fields directly.
 */
package unnamed;

import inet.ipaddr.format.standard.AddressDivisionGrouping.StringOptions.Wildcards;

public abstract class AddressFormatter {
    /**
     * One shared instance is the default for every formatter until setWildcards replaces it.
     */
    public static final Wildcards DEFAULT_WILDCARDS = new Wildcards();
    protected String addrLabel = "";
    protected int base;

    protected boolean uppercase;
    protected boolean expandSegments;
    protected boolean splitDigits;
    protected String segmentStrPrefix = "";
    /**
     * Boxed so that setSeparator can store null; the constructor boxes its char argument.
     */
    protected Character separator;
    protected boolean reverse;
    protected Wildcards wildcards = DEFAULT_WILDCARDS;

    public AddressFormatter(int base, char separator) {
        this.base = base;
        this.separator = separator;
    }

    public final void setAddrLabel(String addrLabel) {
        this.addrLabel = addrLabel;
    }

    public final void setExpandSegments(boolean expandSegments) {
        this.expandSegments = expandSegments;
    }

    public final void setBase(int base) {
        this.base = base;
    }

    public final void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public final void setSegmentStrPrefix(String segmentStrPrefix) {
        this.segmentStrPrefix = segmentStrPrefix;
    }

    public final void setSeparator(Character separator) {
        this.separator = separator;
    }

    public final void setSplitDigits(boolean splitDigits) {
        this.splitDigits = splitDigits;
    }

    public final void setWildcards(Wildcards wildcards) {
        this.wildcards = wildcards;
    }
}
