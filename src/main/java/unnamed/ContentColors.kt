// Holder of the composition's content colour (the served material3 LocalContentColor) as a packed Color long, and of
// Color.copy(alpha), whose value-class forms Java can't name.
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color

object ContentColors {
    /** LocalContentColor.current as a packed Color. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun current(composer: Composer): Long = composer.consume(LocalContentColor).value.toLong()

    /** color.copy(alpha = alpha) on a packed Color. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
