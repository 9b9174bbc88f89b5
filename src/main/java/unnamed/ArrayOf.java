package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

// Holder of Kotlin's array extension functions as the Java code calls them, handing on to kotlin.collections.ArraysKt.

public final class ArrayOf {
    private ArrayOf() {
    }

    public static void fill(long[] array, long value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    /** Sets array[from until to] to value. */
    public static void fillRange(int from, int to, Object value, Object[] array) {
        ArraysKt.fill(array, value, from, to);
    }

    public static int lastIndex(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }
}
