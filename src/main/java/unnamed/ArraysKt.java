// Holder of the list sort the semantics ordering calls (v0), handing on to kotlin.collections sortWith.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArraysKt {
    private ArraysKt() {
    }

    /** Sorts list in place by comparator (stable; a list of 0 or 1 elements is left as it is). */
    public static void v0(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
