// Holder of the number-format defaults LazyDecimalString reads, handing on to the served IPAddress segment's
// unsigned-string helpers (protected there, so reached through a subclass).
package unnamed;

import inet.ipaddr.IPAddressSegment;

public final class NumberDefaults {
    // Inferred from LazyDecimalString: it formats in base 10 and reads this value as its radix.
    public static final int RADIX = 10;

    private NumberDefaults() {
    }

    public static int toUnsignedStringLength(int value, int radix) {
        return SegmentStrings.length(value, radix);
    }

    public static StringBuilder toUnsignedString(int value, int radix, StringBuilder appendable) {
        return SegmentStrings.append(value, radix, appendable);
    }

    private abstract static class SegmentStrings extends IPAddressSegment {
        private SegmentStrings() {
            super(0);
        }

        static int length(int value, int radix) {
            return IPAddressSegment.toUnsignedStringLength(value, radix);
        }

        static StringBuilder append(int value, int radix, StringBuilder appendable) {
            return IPAddressSegment.toUnsignedString(value, radix, appendable);
        }
    }
}
