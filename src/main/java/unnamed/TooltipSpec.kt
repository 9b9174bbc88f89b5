// One tooltip to show: its anchor, the layout it is added to, its text, and whether it is aligned to the start.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

class TooltipSpec(
    @JvmField val context: Context,
    @JvmField val anchor: View,
    @JvmField val root: ViewGroup?,
    @JvmField val text: String,
    @JvmField val alignStart: Boolean = false,
)
