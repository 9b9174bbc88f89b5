// Holder of the served ParsedHostIdentifierStringQualifier's package-private members that AddressStringCache (a copy of
// the served ParsedHost) reads: the empty qualifier and its zone. Hands on to them.
package inet.ipaddr.format.validate;

public final class QualifierAccess {
    private QualifierAccess() {
    }

    /** A qualifier with no prefix length, mask, port, service or zone. */
    public static ParsedHostIdentifierStringQualifier empty() {
        return new ParsedHostIdentifierStringQualifier();
    }

    public static CharSequence zone(ParsedHostIdentifierStringQualifier qualifier) {
        return qualifier.getZone();
    }
}
