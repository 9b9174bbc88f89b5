// Part of the MiscHelpersKt holder: ShowAnimatedPanel, the reorderable item of the image layer list, handing on to the
// served sh.calvin.reorderable ReorderableItem (animatedListItem in MiscHelpersKt.kt is its merged copy).
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sh.calvin.reorderable.ReorderableLazyListState
import unnamed.mischelpers.ReorderableComposables

/**
 * ReorderableItem(scope, state, key) { isDragging -> content }. As animatedListItem (its merged copy) does, the item
 * always takes the library's default modifier, enabled flag (true) and item animation; the arguments given for them
 * are not read.
 */
fun ShowAnimatedPanel(
    scope: LazyItemScope, state: ReorderableLazyListState, key: Any, modifier: Modifier?, enabled: Boolean,
    animateItemModifier: Modifier?, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int
) {
    ReorderableComposables.reorderableItem(
        scope, state, key, Modifier, true, Modifier, content, composer, changed, 8 or 16 or 32
    )
}
