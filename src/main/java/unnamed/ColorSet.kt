// The colours of ComposeLambda kind 13's badge card: two packed Compose colours as the served material3 CardColors.
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

class ColorSet(@JvmField val container: Long, @JvmField val content: Long) {
    /** CardColors with these colours, enabled and disabled alike. */
    @JvmField
    val cardColors: CardColors = CardColors(
        Color(container.toULong()), Color(content.toULong()), Color(container.toULong()), Color(content.toULong())
    )
}
