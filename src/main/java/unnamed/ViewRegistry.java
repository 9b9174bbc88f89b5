// Holder of the per-view map the insets code reads before asking for another insets pass: it stands for the static
// WeakHashMap of views that androidx.core's ViewCompat keeps private; this is a map of its own, which nothing fills.
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {
    private ViewRegistry() {
    }

    /** Views mapped to what ViewCompat keeps for them. */
    public static final WeakHashMap viewMap = new WeakHashMap();
}
