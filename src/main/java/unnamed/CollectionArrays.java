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

    /** The label of ComposeLambda's kind-12 dialog button. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonContent = ButtonLabel.of(-1907040231, com.softvelum.larixbroadcaster.web.R.string.ok_action);
}
