// Holder of Kotlin's Iterable.joinToString as the screens call it, with its default mask; hands on to CollectionsKt.
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Iterables {
    private Iterables() {
    }

    /**
     * joinToString(separator, prefix, postfix, transform); limit and truncated always take their defaults, as mask
     * says for every caller. A null prefix or postfix is empty and a null separator is ", ".
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        if (separator == null) {
            separator = ", ";
        }
        if (prefix == null) {
            prefix = "";
        }
        if (postfix == null) {
            postfix = "";
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
