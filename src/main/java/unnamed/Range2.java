/*
 * Holds an item with a start and end offset and a string tag, compared by value across all four
 * fields.
 */
package unnamed;

public final class Range2 {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range2(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Equal start and end, an empty range, passes; only a start greater than the end sends the
        // message to wy1.a.
        if (!(start <= end)) {
            wy1.a("Reversed range is not supported");
        }
    }

    public Range2(int start, int end, Object item) {
        this(start, end, item, "");
    }

    /**
     * Builds a new range from an existing one: mask bit 1 keeps range.item instead of item, bit 4
     * keeps range.end instead of end, and start and tag always come from range. With mask 5 the
     * result equals range.
     */
    public static Range2 copy(Range2 range, Element2 item, int end, int mask) {
        Object value = (mask & 1) != 0 ? range.item : item;
        int start = range.start;
        if ((mask & 4) != 0) {
            end = range.end;
        }
        String tag = range.tag;
        return new Range2(start, end, value, tag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range2)) return false;
        Range2 range = (Range2) o;
        if (!ObjectEquality.areEqual(item, range.item)) return false;
        if (start != range.start) return false;
        if (end != range.end) return false;
        return ObjectEquality.areEqual(tag, range.tag);
    }

    @Override
    public final int hashCode() {
        int result = item == null ? 0 : item.hashCode();
        return tag.hashCode() + HashUtils.mixHash(end, HashUtils.mixHash(start, result * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }
}
