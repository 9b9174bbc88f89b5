/*
 * Holds a non-negative int and builds its decimal text once, caching it. Equality, hashing and
 * toString all go through that text, so two instances with the same value are equal.
 */
package unnamed;

import inet.ipaddr.IPAddressSegment;

import java.io.Serializable;

public final class LazyDecimalString implements Serializable {
    public String cachedString;
    public int value;
    public Boolean parseFailed;

    public LazyDecimalString(int value) {
        if (value < 0) {
            // Negative values are rejected through ThrowUtils before any field is set.
            ThrowUtils.throwIllegalArgument();
            throw null;
        }
        this.value = value;
        parseFailed = Boolean.FALSE;
    }

    // Returns -1 for a non-digit character or a value above Integer.MAX_VALUE
    public static int parseDecimal(String s) {
        int length = s.length();
        long result = 0L;
        for (int index = 0; index < length; index++) {
            int digit = Character.digit(s.charAt(index), 10);
            if (digit < 0) {
                return -1;
            }
            // Summing in a long lets the check catch overflow before the cast: "2147483648" passes
            // Integer.MAX_VALUE on its last digit and returns -1, while "42" returns 42.
            result = result * 10L + digit;
            if (result > 2147483647L) {
                return -1;
            }
        }
        return (int) result;
    }

    public final String formatDecimal() {
        String cachedString = this.cachedString;
        if (cachedString == null) {
            Boolean parseFailed = this.parseFailed;
            if (parseFailed == null) {
                parseFailed = (this.value = parseDecimal(cachedString)) < 0;
                this.parseFailed = parseFailed;
            }
            if (parseFailed) {
                throw null;
            }
            int value = this.value;
            int radix = NumberDefaults.RADIX;
            // The builder is presized with toUnsignedStringLength for base 10 before the digits
            // are written into it.
            int capacity = NumberDefaults.toUnsignedStringLength(value, 10);
            return this.cachedString = NumberDefaults.toUnsignedString(value, 10, new StringBuilder(capacity))
                    .toString();
        }
        return cachedString;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LazyDecimalString && formatDecimal().equals(((LazyDecimalString) o).formatDecimal());
    }

    @Override
    public final int hashCode() {
        return formatDecimal().hashCode();
    }

    @Override
    public final String toString() {
        return formatDecimal();
    }

    public LazyDecimalString() {
        // Leaves value 0 and no cached text, so the first formatDecimal call formats 0.
        parseFailed = Boolean.FALSE;
    }
}
