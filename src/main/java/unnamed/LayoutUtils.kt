// The layout direction of the current locale, for placing the streamer screen's tooltips.
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.verticalScroll
import java.util.Locale

object LayoutUtils {
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** Arrangement.Top and Arrangement.Start under the names the settings screens read. */
    @JvmField
    val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val start: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start

    /** rememberScrollState(0) in this composition. */
    @JvmStatic
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
        UiKit.rememberScrollState(composer)

    /** modifier.verticalScroll(state). */
    @JvmStatic
    fun verticalScroll(
        modifier: androidx.compose.ui.Modifier,
        state: androidx.compose.foundation.ScrollState
    ): androidx.compose.ui.Modifier = modifier.verticalScroll(state)

    /** LaunchedEffect(key) { block }. */
    @JvmStatic
    fun launchedEffect(block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, key: Any?) =
        unnamed.mediautils.MediaComposables.launchedEffect(key, block, composer, 0)
}
