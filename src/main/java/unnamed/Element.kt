// The status bar's formats: the frame rate label, the locale of the broadcast time and an elapsed time as h:mm:ss.
package unnamed

import android.content.Context
import java.util.Locale

class Element(context: Context) {
    /** The locale the screen shows numbers in. */
    @JvmField
    val locale: Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /** The frame rate label (one integer argument). */
    @JvmField
    val fpsFormat: String = "%d fps"

    /** An elapsed time of [ms] milliseconds as hh:mm:ss (hours wrap at 24, as the broadcast time does). */
    fun formatDuration(ms: Long): String {
        val total = if (ms < 0L) 0L else ms
        return String.format(locale, "%02d:%02d:%02d", total / 3600000L % 24L, total / 60000L % 60L, total / 1000L % 60L)
    }
}
