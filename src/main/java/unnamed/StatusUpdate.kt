// The service's periodic status for the streamer screen (StreamerActivity2.renderStatus; StreamerActivity calls
// it CameraStatus): battery and thermal state, the stream statistics, a message to show, and the zoom.
package unnamed

import android.content.Intent

class StatusUpdate(
    /** The last ACTION_BATTERY_CHANGED intent, null when none arrived yet. */
    @JvmField val batteryIntent: Intent? = null,
    /** PowerManager.THERMAL_STATUS_*. */
    @JvmField val thermalStatus: Int = 0,
    @JvmField val stats: StreamStats = StreamStats(),
    /** A message to show in a snackbar (MessageShownEvent acknowledges it). */
    @JvmField val message: String? = null,
    /** Snackbar.LENGTH_*. */
    @JvmField val messageDuration: Int = 0,
    /** The zoom bar position (zoom step index) and the zoom ratio. */
    @JvmField val zoomProgress: Int = 0,
    @JvmField val zoomRatio: Float = 1.0f,
)
