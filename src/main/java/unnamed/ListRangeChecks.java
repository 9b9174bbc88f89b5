// The index checks of SubListView (kind 0; SliceRangeChecks is kind 1's): an index must lie in the list, a sub-range
// must run forwards inside it. Written from the callers: what they throw on a bad index is all they show.
package unnamed;

import java.util.List;

public class ListRangeChecks {
    protected ListRangeChecks() {
    }

    /** index within 0 until list.size(), else IndexOutOfBoundsException */
    public static void checkIndex(int index, List<?> list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /** 0 <= from <= to <= list.size(), else IndexOutOfBoundsException (IllegalArgumentException for from > to) */
    public static void checkSubRange(List<?> list, int from, int to) {
        int size = list.size();
        if (from > to) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + from + ") is greater than toIndex (" + to + ").");
        }
        if (from < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + from + ") is less than 0.");
        }
        if (to > size) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is more than than the list size (" + size + ")");
        }
    }
}
