// The three icon fields of BroadcastUiHelpers.kt, moved here unchanged: a file that shares the class
// BroadcastUiHelpers with BroadcastUiQuotes.kt can't hold @JvmField properties.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon

@JvmField
var cachedImageIcon: VectorIcon? = null

@JvmField
var cachedIcon2: VectorIcon? = null

@JvmField
var cachedIcon1: VectorIcon? = null
