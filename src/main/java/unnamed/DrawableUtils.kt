// Holder of the drawable lookup the streamer screen calls, handing on to ContextCompat.getDrawable.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableUtils {
    @JvmStatic
    fun get(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
