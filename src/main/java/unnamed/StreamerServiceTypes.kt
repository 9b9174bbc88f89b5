// Names that StreamerService imports from package unnamed: project classes it knows under another name, and the
// top-level helpers it calls (each handing on to the holder that has the function).
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.mediautils.LifecycleScopeRef

/** A WebRTC (WHIP) connection of the connection hub: the signaling client with its own worker thread. */
typealias WebRtcConnection = WebRtcSignalingClient

/** The result a connection reports with its state (the connection hub's ConnectResult). */
typealias ConnectionResult = ConnectResult

/** Whether the mode only previews (standby or paused). */
fun isStandbyOrPaused(mode: StreamerMode): Boolean = SettingsUtil.isStandbyOrPaused(mode)

/** Whether the app holds a location permission (fine or coarse). */
fun hasLocationPermission(context: Context): Boolean = LifecycleUtils.hasLocationPermission(context)

/** The lifecycle's shared scope: made once per lifecycle, cancelled when it is destroyed. */
fun getOrCreateSharedScope(owner: LifecycleOwner): LifecycleScopeRef = MediaUtils.getOrCreateSharedScope(owner)

/** Throws IllegalArgumentException (a required argument is missing). */
fun throwIllegalArgument(): Nothing = throw IllegalArgumentException()

/** The base service's idle handling: releases the connections (BaseStreamerService.releaseConnections). */
suspend fun ConnectionManager.showIdleState() = releaseConnectionsBase()

/** The remote preview's settings: its ICE servers are the STUN servers the remote management handed over. */
object PreviewSettings {
    val iceServers: IceServerUploader
        get() = PreferenceKeys.iceServers
}

/** App sound capture: on when the app's sound is mixed into the stream (API 29+, mix app sound on, no radio mode, web layers present). */
object PlaybackCaptureSetting {
    suspend fun isEnabled(store: SettingsDataStore): Boolean = AudioSettings.isFxSupported(store)
}

/** Whether any of these image layers shows the location (a gps_ text layer), so location updates are needed. */
fun validateTimestamp(imageLayerBox: io.objectbox.Box<*>, ids: Set<*>): Boolean = OptionsImport.needsLocation(imageLayerBox, ids)

/** The zoom steps of a camera, in hundredths of the zoom ratio (250 is 2.5x). */
object UriUtils {
    /**
     * Fills [levels] with the zoom steps from [min] to [max] (both included): tenths of a ratio when [fine], else
     * halves. Returns the index of the step nearest 1.0x, where a camera starts.
     */
    fun buildZoomLevels(levels: MutableList<Float>, min: Float, max: Float, fine: Boolean): Int {
        val step = if (fine) 10 else 50
        val first = Math.round(min * 100f)
        val last = Math.round(max * 100f)
        var value = first
        while (value < last) {
            levels.add(value.toFloat())
            value = (value / step + 1) * step
        }
        levels.add(last.toFloat())
        return findZoomIndex(levels, 1.0f)
    }
}

/** The index of the zoom step (in hundredths) nearest the zoom ratio [ratio]; 0 when there are none. */
fun findZoomIndex(levels: List<Float>, ratio: Float): Int {
    val target = ratio * 100f
    var best = 0
    for (i in levels.indices) {
        if (Math.abs(levels[i] - target) < Math.abs(levels[best] - target)) {
            best = i
        }
    }
    return best
}

/** A concurrent-camera video source (API 30+); the service selects its front camera (VideoListenerConcurrent). */
typealias VideoListener = ConcurrentVideoSource

/** The camera start settings: the stored start zoom is the scale factor the service applies once capture runs. */
typealias ColorTempPresets = unnamed.settingsimports.CameraSettings

val unnamed.settingsimports.CameraSettings.scaleFactorPref: FloatPref
    get() = initialZoom
