// Members UvcService.kt calls under names the service base has in another form (streamer, stream start, recording,
// UI state), each handing on to BaseStreamerService/ConnectionManager; UvcService.kt imports them with unnamed.uvcservice.*.
package unnamed.uvcservice

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.dorsara.streamer.UvcService
import com.softvelum.larixbroadcaster.web.R
import kotlinx.coroutines.launch
import unnamed.FrameRateMonitor
import unnamed.Size2
import unnamed.StreamerUiState
import unnamed.SurfaceStreamer
import unnamed.VideoTrackInfo

/** The service's streamer (the base's streamer) as the surface streamer buildStreamer makes. */
var UvcService.surfaceStreamer: SurfaceStreamer?
    get() = streamer as? SurfaceStreamer
    set(value) {
        streamer = value
    }

private val avcFlags = java.util.WeakHashMap<UvcService, Int>()

/** 1 when the device has no H.264 encoder, else 0 (set by buildStreamer). */
var UvcService.avcUnsupported: Int
    get() = synchronized(avcFlags) { avcFlags[this] } ?: 0
    set(value) {
        synchronized(avcFlags) { avcFlags[this] = value }
    }

/** How long a failed connection waits before it is retried, in milliseconds (the base's connectTimeoutMs). */
var UvcService.reconnectDelay: Long by UvcService::connectTimeoutMs

/**
 * Inferred (from the base's hasUnsupportedConnections, which no other caller uses, and the UI state's alert flag): a
 * stream does not start but shows an alert while a stored connection needs a feature the licence does not unlock.
 */
suspend fun UvcService.shouldShowAlert(): Boolean = hasUnsupportedConnections()

/** A stream can start once the capture it needs is running (audio, or audio and video). */
fun UvcService.canStart(): Boolean = isCaptureStarted()

/** Checks the connections and connectivity: (whether to go on, the message to show). */
@Suppress("UNCHECKED_CAST")
suspend fun UvcService.prepareStreaming(): Pair<Boolean, Int> = startStream() as Pair<Boolean, Int>

/** Starts the recording that goes with the stream when recording is on; whether one runs. */
suspend fun UvcService.startRecordIfEnabled(): Boolean = startRecording()

/** The adaptive bitrate monitor of the stream (the base's connectionManager); null while adaptive bitrate is off. */
val UvcService.connectionMonitor: FrameRateMonitor? by UvcService::connectionManager

/** Inferred: the bitrate the monitor starts from, the one it last started with (start stores it in frameCount). */
val FrameRateMonitor.mode: Int by FrameRateMonitor::frameCount

/** Stops the running stream: connections and recording, the notification shows idle. */
suspend fun UvcService.stopStreaming() = stopBroadcast()

/** Inferred from ToggleRecordEvent ("start recording, or stop it when it runs"): on the base's recording steps. */
suspend fun UvcService.toggleRecord() {
    if (isRecording) {
        stopRecording()
    } else {
        isRecording = startRecording()
    }
}

/** Inferred: the UVC camera (UVCCamera) offers no zoom control, so a zoom request is only logged. */
fun UvcService.zoom(value: Int) {
    Log.w("UvcService", "zoom $value: not supported by the USB camera")
}

/** Inferred: the UVC camera (UVCCamera) offers no exposure control, so the request is only logged. */
fun UvcService.setExposure(value: Int) {
    Log.w("UvcService", "exposure $value: not supported by the USB camera")
}

/** Runs a suspend step on the service's lifecycle scope (as UsbPermissionReceiver opens a granted camera). */
fun UvcService.launchInScope(block: suspend () -> Unit) {
    lifecycleScope.launch { block() }
}

/**
 * Inferred from StreamerService's start (updateNotification with the status it shows): the notification shows the
 * connecting status while a stream runs (the recording status when only a recording runs), else idle.
 */
fun UvcService.updateNotification() {
    val resId = when {
        !uiState.value.isStreaming -> R.string.notification_idle
        connections.isEmpty() && isRecording -> recordingStatusRes
        else -> R.string.connecting
    }
    updateNotification(resId)
}

/** Copy of the UI state under the names UvcService writes the fields by. */
fun StreamerUiState.copy(
    isCameraActive: Boolean = this.cameraActive,
    targetSize: Size2? = this.targetResolution as? Size2,
    showAlert: Boolean = this.alertPending,
    isStreaming: Boolean = this.streaming,
): StreamerUiState = copy(
    cameraActive = isCameraActive,
    targetResolution = targetSize,
    alertPending = showAlert,
    streaming = isStreaming,
)

/** The track's frame rate as a whole number of frames per second. */
var VideoTrackInfo.fps: Int
    get() = frameRate.toInt()
    set(value) {
        frameRate = value.toFloat()
    }

/** The builder has what a streamer needs (context and listener); each missing piece is logged. */
fun unnamed.LarixStreamerBuilder.validate(): Boolean = isValid()

/** The audio encoders of the configured tracks, by codec. */
fun unnamed.CameraBuilder.createAudioEncoders(): java.util.HashMap<unnamed.AudioCodec, unnamed.AudioEncoder> = build()

/** The stream settings UvcService reads under the name StreamSettings. */
object StreamSettings {
    /**
     * Inferred from StreamerService's builder, which sets the same preferOpus from the same no-argument call: an
     * active WebRTC (http/https) connection is stored, so Opus audio is built as well.
     */
    fun getEnhancedRtmpOff(): Boolean = unnamed.ConnectionSettings.hasAnyConnection()

    /** How long a failed connection waits before it is retried, in milliseconds (0 when reconnect is off). */
    suspend fun readReconnectDelay(store: unnamed.SettingsDataStore): Long =
        with(unnamed.ConnectionSettings) { store.getReconnectDelay() }.inWholeMilliseconds
}

// ---- The connection hub (FrameListener) of the surface streamer, under the names buildStreamer sets it up by ----

/** The hub's frame sources by role. */
val unnamed.FrameListener.sinks: java.util.concurrent.ConcurrentHashMap<unnamed.ThreadRole, unnamed.FrameSource> by unnamed.FrameListener::streamConfigs

var unnamed.FrameListener.listener: unnamed.ConnectionManager? by unnamed.FrameListener::manager

/** The video track the hub's senders describe the stream by. */
var unnamed.FrameListener.videoConfig: VideoTrackInfo? by unnamed.FrameListener::sourceInfo
