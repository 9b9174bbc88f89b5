// The streamer screen's tooltip text fitting.
package unnamed

import android.util.TypedValue
import android.widget.TextView

object TextViewUtils {
    /** Shrinks the text size, a pixel at a time, until the text fits in [width] pixels (or the size reaches 1 px). */
    @JvmStatic
    fun fitToWidth(view: TextView, width: Int) {
        val text = view.text?.toString() ?: return
        val available = width - view.paddingLeft - view.paddingRight
        var size = view.textSize
        while (size > 1f && view.paint.measureText(text) > available) {
            size -= 1f
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
