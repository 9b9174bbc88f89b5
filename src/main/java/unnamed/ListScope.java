// Holder of LazyListScope.item as the list screens call it (ListScope.item), handing on to the served LazyListScope.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class ListScope {
    private ListScope() {
    }

    /** scope.item(key, contentType) { content }; key (mask bit 0) and contentType (bit 1) left out are null. */
    public static void item(LazyListScope scope, Function3 content, int mask) {
        scope.item(null, null, content);
    }
}
