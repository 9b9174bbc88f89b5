// Holder of collection-to-array copying as the decompiled code calls it, handing on to Collection.toArray.
package unnamed;

import java.util.Collection;

public final class CollectionArrays {
    private CollectionArrays() {
    }

    /** The collection's elements in an array of array's type (array itself when it is big enough). */
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        return collection.toArray(array);
    }
}
