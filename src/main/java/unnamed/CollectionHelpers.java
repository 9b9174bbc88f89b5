package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions (first, last, min, max, average) as the compiled code calls them.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The first element; throws NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** The last element; throws NoSuchElementException when the list is empty. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** The smallest element; throws NoSuchElementException when there is none. */
    @SuppressWarnings("unchecked")
    public static Comparable minOf(Iterable items) {
        return CollectionsKt.minOrThrow((Iterable<Comparable>) items);
    }

    /** The largest element; throws NoSuchElementException when there is none. */
    @SuppressWarnings("unchecked")
    public static Comparable maxOf(Iterable items) {
        return CollectionsKt.maxOrThrow((Iterable<Comparable>) items);
    }

    /** The mean of the numbers, NaN when there are none. */
    public static double averageOf(Iterable items) {
        double sum = 0.0;
        int count = 0;
        for (Object item : items) {
            sum += ((Number) item).doubleValue();
            if (++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}
