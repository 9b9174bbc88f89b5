// The two icon fields of MiscHelpersKt.kt, moved here unchanged: a file that shares the class MiscHelpersKt with
// AmfBuffers.kt can't hold @JvmField properties.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as gw1

@JvmField
var primaryVector: gw1? = null

@JvmField
var secondaryVector: gw1? = null
