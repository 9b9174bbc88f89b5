// Kotlin's collection functions (kotlin.collections.CollectionsKt) that the decompiled Java calls under this name,
// each handing on to the served function.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Takes the last entry off the list, if it has one (CollectionsKt.removeLastOrNull). Inferred from the callers: the
     * code calls a static Kotlin extension of MutableList here (a plain clear() would be a call on the list itself),
     * and DeferredListAction calls it on the navigation back stack as the back / done action beside the kinds that
     * push a screen, so it pops the top screen.
     */
    public static Object clear(List list) {
        return CollectionsKt.removeLastOrNull(list);
    }

    /** The smallest element, or null for an empty iterable (CollectionsKt.minOrNull). */
    public static Comparable minOrNull(Iterable items) {
        return (Comparable) CollectionsKt.minOrNull((Iterable<Comparable>) items);
    }

    /**
     * Appends the items to the buffer with the separator between them (CollectionsKt.joinTo). The mask's bits say which
     * arguments take their default: bit 1 the separator (", "), bit 6 the transform (none); prefix and postfix are
     * empty and there is no limit.
     */
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, Function1 transform,
            int mask) {
        return CollectionsKt.joinTo(items, buffer, (mask & 2) != 0 ? ", " : separator, "", "", -1, "...",
                (mask & 64) != 0 ? null : transform);
    }
}
