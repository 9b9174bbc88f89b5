/*
 * Base formatter that writes the divisions of an address-like value one segment at a time,
 * controlled by public fields for separator, reversal, prefix, suffix and delimiter.
 * formatDivisions and countDivisionChars both cast this to Segment and the argument to
 * IpAddressPrefix, so any other subclass or argument type fails with ClassCastException.
 * countDivisionChars sums what formatSegment returns when handed a null builder, plus the
 * separators formatDivisions would add.
 */
package unnamed;

public abstract class GroupingFormatter implements Formattable, Cloneable2, Cloneable {
    public boolean pairedSeparator;
    public boolean showSign;
    public String suffix;
    public boolean reversed;
    public int groupSize;
    public Character separator;
    public char delimiter;
    public String prefix;
    public boolean hasPrefix;
    public DefaultStyle style;

    public static final DefaultStyle DEFAULT_STYLE = new DefaultStyle();

    public StringBuilder formatDivisions(StringBuilder builder, Divisible divisible) {
        int count = divisible.getDivisionCount();
        if (count == 0) {
            return builder;
        }
        boolean reversed = this.reversed;
        Character separator = this.separator;
        for (int i = 0; i < count; i++) {
            // With count 3 and reversed set, i = 0, 1, 2 write divisions 2, 1, 0.
            int next = reversed ? count - i - 1 : i;
            ((Segment) this).formatSegment(next, builder, (IpAddressPrefix) divisible);
            // The separator goes only between divisions, never after the last; a null separator
            // joins them directly.
            if (i + 1 == count) {
                break;
            } else if (separator != null) {
                builder.append(separator);
            }
        }

        return builder;
    }

    public final GroupingFormatter copy() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the separator, suffix, prefix
            // and style objects with this one.
            return (GroupingFormatter) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final void appendSuffix(StringBuilder builder) {
        final String suffix = this.suffix;
        if (suffix != null && suffix.length() > 0) {
            builder.append(suffix);
        }
    }

    /**
     * A null or empty value adds nothing, not even the delimiter.
     */
    public final void appendDelimited(StringBuilder buffer, CharSequence value) {
        if (value != null && value.length() > 0) {
            buffer.append(delimiter);
            buffer.append(value);
        }
    }

    public int countDivisionChars(Divisible divisible) {
        final int count = divisible.getDivisionCount();
        if (count == 0) {
            return 0;
        } else {
            int result = 0;
            final int size = divisible.getDivisionCount();
            for (int i = 0; i < size; i++) {
                result += ((Segment) this).formatSegment(i, null, (IpAddressPrefix) divisible);
            }

            // One separator between each pair of divisions
            final Character separator = this.separator;
            // For example, four divisions whose lengths sum to 11 with a separator set give 11 + 3
            // = 14.
            return separator != null ? result + size - 1 : result;
        }
    }
}
