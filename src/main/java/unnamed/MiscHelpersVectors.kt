// The two icon fields of MiscHelpersKt.kt, moved here unchanged: a file that shares the class MiscHelpersKt with
// AmfBuffers.kt can't hold @JvmField properties.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
var primaryVector: ImageVector? = null

@JvmField
var secondaryVector: ImageVector? = null
