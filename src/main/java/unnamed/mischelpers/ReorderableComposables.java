// The served reorderable list item (sh.calvin.reorderable's ReorderableItem) called as a composable (with the composer
// and the changed/default flags, which only Java sees in its signature), for MiscHelpersKt.ShowAnimatedPanel.
package unnamed.mischelpers;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;
import sh.calvin.reorderable.ReorderableLazyListKt;
import sh.calvin.reorderable.ReorderableLazyListState;

public final class ReorderableComposables {
    private ReorderableComposables() {
    }

    /**
     * ReorderableItem(scope, state, key, modifier, enabled, animateItemModifier, content): content gets the item's
     * drag scope and whether the item is being dragged. A set bit of defaults (8 modifier, 16 enabled, 32
     * animateItemModifier) takes the library's default for that argument.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void reorderableItem(LazyItemScope scope, ReorderableLazyListState state, Object key, Modifier modifier,
            boolean enabled, Modifier animateItemModifier, Function4 content, Composer composer, int changed,
            int defaults) {
        ReorderableLazyListKt.ReorderableItem(scope, state, key, modifier, enabled, animateItemModifier, content,
                composer, changed, defaults);
    }
}
