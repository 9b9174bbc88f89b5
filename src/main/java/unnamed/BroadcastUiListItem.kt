// Part of the BroadcastUiHelpers holder: BottomSheetContent, the list row PanelContentLambda draws, handing on to the
// served material3 ListItem (listItem in BroadcastUiHelpers.kt is its merged copy, without the overline).
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass

package unnamed

import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.broadcastuihelpers.ListItems

/**
 * ListItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors) with no overline and
 * the default elevations. The changed and default bits keep ListItem's argument positions (2 modifier, 8 supporting,
 * 0x10 leading, 0x20 trailing, 0x40 colors), as listItem's do.
 */
fun BottomSheetContent(
    headlineContent: Function2<*, *, *>, modifier: Modifier?, supportingContent: Function2<*, *, *>?,
    leadingContent: Function2<*, *, *>?, trailingContent: Function2<*, *, *>?, colors: ListItemColors?,
    composer: Composer, changed: Int, defaults: Int
) {
    ListItems.listItem(
        headlineContent, modifier ?: Modifier, null, supportingContent, leadingContent, trailingContent, colors,
        0f, 0f, composer, changed, defaults or 4 or 0x80 or 0x100
    )
}
