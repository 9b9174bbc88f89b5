// Holder of Iterable.joinToString under the name ComposedTypeSpec calls it (CollectionsKt.joinToString with its
// default mask), handing on to Iterables.
package unnamed.composablenames;

import kotlin.jvm.functions.Function1;
import unnamed.Iterables;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return Iterables.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
