// Shrunk name of Kotlin's empty list (emptyList()) as the copied URL-path code reads it (y41.h).
package unnamed;

import java.util.List;

public final class y41 {
    public static final List h = kotlin.collections.CollectionsKt.emptyList();

    private y41() {
    }
}
