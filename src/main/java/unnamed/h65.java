package unnamed;

import java.util.Collection;

/** Shrunk holder; F is Kotlin's Collection.toTypedArray: the collection's elements in an array of arr's type. */
public final class h65 {
    private h65() {
    }

    public static Object[] F(Collection<?> collection, Object[] arr) {
        return collection.toArray(arr);
    }
}
