// The layout direction of the current locale, for placing the streamer screen's tooltips.
package unnamed

import android.text.TextUtils
import android.view.View
import java.util.Locale

object LayoutUtils {
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
