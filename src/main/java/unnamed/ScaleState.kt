// The streaming service's status for the streamer screen, published through BaseStreamerService.notifyStateFlow
// (cj4, StatusUpdate and CameraStatus are its other names): connection statistics, battery and thermal state, the
// zoom, and a message to show.
package unnamed

import android.content.Intent

/**
 * The fields are in the order of the shrunk build (a ... h): the mask copy [copy] (BaseStreamerService calls it
 * cj4.a) takes a value for each, and a set bit keeps the field of the source state.
 */
data class ScaleState(
    /** Statistics of the running connections (a). */
    @JvmField val stats: kl4? = null,
    /** The last sticky ACTION_BATTERY_CHANGED intent, null when none arrived yet (b). */
    @JvmField val batteryIntent: Intent? = null,
    /** (c) */
    @JvmField val timestamp: Long = 0L,
    /** PowerManager.THERMAL_STATUS_* (d). */
    @JvmField val thermalStatus: Int = 0,
    /** The zoom ratio (e). */
    @JvmField val zoom: Float = 1.0f,
    /** The zoom bar position (zoom step index) (f). */
    @JvmField val zoomProgress: Int = 0,
    /** A message to show (MessageShownEvent acknowledges it); -1 codes are plain status text (g). */
    @JvmField val message: String? = null,
    /** Code of the message: Snackbar.LENGTH_* (h). */
    @JvmField val messageDuration: Int = 0,
) {
    /** The zoom ratio under the name StreamerCoroutine reads it by. */
    @JvmField
    val scale: Float = zoom

    // ---- the names other readers use for the same fields ----

    val zoomRatio: Float get() = zoom
    val videoTransform: Float get() = zoom
    val zoomIndex: Int get() = zoomProgress
    val incomingFlags: Int get() = zoomProgress
    val notice: String? get() = message
    val code: Int get() = messageDuration

    companion object {
        /** The mask copy (Java callers: ScaleState.copy(state, ..., mask)). */
        @JvmStatic
        fun copy(
            state: ScaleState,
            stats: kl4?,
            batteryIntent: Intent?,
            timestamp: Long,
            thermalStatus: Int,
            zoom: Float,
            zoomProgress: Int,
            message: String?,
            messageDuration: Int,
            mask: Int,
        ): ScaleState = ScaleState(
            if (mask and 1 != 0) state.stats else stats,
            if (mask and 2 != 0) state.batteryIntent else batteryIntent,
            if (mask and 4 != 0) state.timestamp else timestamp,
            if (mask and 8 != 0) state.thermalStatus else thermalStatus,
            if (mask and 16 != 0) state.zoom else zoom,
            if (mask and 32 != 0) state.zoomProgress else zoomProgress,
            if (mask and 64 != 0) state.message else message,
            if (mask and 128 != 0) state.messageDuration else messageDuration,
        )

        /** The mask copy under its shrunk name (BaseStreamerService: cj4.a(state, ..., mask)). */
        @JvmStatic
        fun a(state: ScaleState, a: kl4?, b: Intent?, c: Long, d: Int, e: Float, f: Int, g: String?, h: Int, mask: Int): ScaleState =
            copy(state, a, b, c, d, e, f, g, h, mask)
    }
}
