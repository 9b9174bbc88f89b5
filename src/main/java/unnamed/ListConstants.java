// Holder of shared list values, handing on to kotlin.collections.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListConstants {
    private ListConstants() {
    }

    public static final List EMPTY = CollectionsKt.emptyList();
}
