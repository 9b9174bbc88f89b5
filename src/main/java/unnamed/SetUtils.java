// Holder of Kotlin's set helpers as the screens call them (SetUtils.union), handing on to kotlin.collections.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {
    }

    /** set + elements: a LinkedHashSet of set's elements, then the new ones of elements, in order. */
    public static LinkedHashSet union(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }
}
