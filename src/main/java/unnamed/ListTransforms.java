// Holder of a list step the recorder settings screen calls: the list without its first element (Kotlin's drop(1)).
// Inferred from the one caller: the labels of the recorder sizes "0", "1080", ... start with "Match stream" for "0",
// then one "<size>p" label per further value, so the labels line up with the values only when "0" is skipped.
package unnamed;

import java.util.List;

public final class ListTransforms {
    private ListTransforms() {
    }

    public static List transform(List list) {
        return kotlin.collections.CollectionsKt.drop(list, 1);
    }
}
