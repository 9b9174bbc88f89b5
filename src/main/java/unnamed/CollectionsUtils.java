// Holder of the collection-size helper of Kotlin's collection builders (collectionSizeOrDefault).
package unnamed;

import java.util.Collection;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    /** The size of a Collection, or default for any other Iterable (used as a list's starting capacity). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** collectionSizeOrDefault under its shrunk name (the snapshot observer list's rebuild calls it so). */
    public static int u0(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The size of items when it is a collection, else the default (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize;
    }
}
