// Formats the stream statistics that the service shows in its notification and hands to the UI: bitrate, bytes sent and the idle countdown.
package unnamed.basestreamerservice

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Formatter
import java.util.Locale

/** Text of the statistics values; [context] gives the locale's units for byte counts. */
class StatsFormatter(private val context: Context) {
    /** A bitrate in bits per second: "850 Kbps", "2.50 Mbps". */
    fun k(bitsPerSecond: Long): String =
        if (bitsPerSecond >= 1_000_000L) {
            String.format(Locale.US, "%.2f Mbps", bitsPerSecond / 1_000_000.0)
        } else {
            String.format(Locale.US, "%d Kbps", bitsPerSecond / 1000L)
        }

    /** A byte count in the locale's short form ("12 MB"). */
    fun L(bytes: Long): String = Formatter.formatShortFileSize(context, bytes)

    /** A duration in milliseconds as elapsed time ("0:45", "1:02:03"). */
    fun n(millis: Long): String = DateUtils.formatElapsedTime(millis / 1000L)
}

/** The statistics formatter under the short name BaseStreamerService.kt uses. */
typealias hz1 = StatsFormatter
