// Holder of Kotlin's collection helpers as the settings screens call them (CollectionUtils.sizeOrDefault), handing on
// to the served CollectionsKt.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or the default for an iterable that isn't one (collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The map of the pairs' first to second values, in order (kotlin's toMap). */
    public static <K, V> java.util.Map<K, V> toMap(Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }

    /** Throws the ArithmeticException of an index that overflowed an int (CollectionsKt.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The map of the pairs' first to second values, in order (kotlin's mapOf(vararg pairs)). */
    public static <K, V> java.util.Map<K, V> mapOf(kotlin.Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
