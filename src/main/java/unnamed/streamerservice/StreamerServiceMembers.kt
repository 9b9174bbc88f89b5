// Members StreamerService calls that the service holds under other names (capture state, capture settings).
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.flow.update
import unnamed.EncoderState
import unnamed.VideoStreamer

/** The camera capture's lifecycle state (the video source's capture state). */
val StreamerService.state: EncoderState
    get() = videoCaptureState

val StreamerService.captureState: EncoderState
    get() = videoCaptureState

/**
 * Puts the service's current camera settings on the video streamer: stored for the next capture start and handed to
 * the running video source; the UI state shows the new settings.
 */
fun StreamerService.applyCaptureSettings() {
    val videoStreamer = streamer as? VideoStreamer ?: return
    val settings = cameraSettings
    videoStreamer.audioConfig = settings
    videoStreamer.videoEncoder?.setTransformConfig(settings)
    mutableUiState.update { it.copy(cameraSettings = settings) }
}

/** The running camera's id and physical camera id, the two parts of a camera key. */
fun VideoStreamer.cameraId(): String? = streamUrl

fun VideoStreamer.captureMode(): String? = streamName

/** The camera's zoom ratio range (CONTROL_ZOOM_RATIO_RANGE). */
@Suppress("UNCHECKED_CAST")
val unnamed.CameraInfo.range: android.util.Range<Float>
    get() = zoomRange as android.util.Range<Float>

/** A text layer's display size; 0 draws the text at its own size (addLayer's text size). */
fun com.dorsara.streamer.entity.ImageLayerConfig.alpha(value: Float) {
    displaySize = value
}

/** A verbose trace line: the message, or the calling method where the message is empty. */
inline fun verbose(message: () -> Any?) {
    val text = message()
    if (text == null || text == Unit) unnamed.Logger.verbose() else android.util.Log.v("StreamerService", text.toString())
}

/**
 * The tap-lock switches of the quick settings panel (QuickSettingsPanel's focusLockKey, exposureLockKey, wbLockKey):
 * whether a tap on the preview locks focus (zoom scale and mode), exposure (AF/AE triggers) and white balance (gains).
 */
val lockScale = unnamed.BooleanPref("tap_lock_focus", false)
val lockTriggers = unnamed.BooleanPref("tap_lock_exposure", false)
val lockGains = unnamed.BooleanPref("tap_lock_wb", false)

/** The same three locks under the names the video, audio and preview changes read them with. */
val unnamed.SettingsKeys.lockVideo: unnamed.BooleanPref get() = lockScale
val unnamed.SettingsKeys.lockAudio: unnamed.BooleanPref get() = lockTriggers
val unnamed.SettingsKeys.optimize: unnamed.BooleanPref get() = lockGains

/** The grid and horizon overlays' switches (DisplaySettings). */
val unnamed.SettingsKeys.gridVisible: unnamed.BooleanPref get() = unnamed.DisplaySettings.grid
val unnamed.SettingsKeys.horizonVisible: unnamed.BooleanPref get() = unnamed.DisplaySettings.horizon

/** Which surfaces a video filter is drawn on (ShaderSource.flags): 1 the stream, 2 the preview, 3 both. */
var unnamed.ShaderSource.spanType: Int
    get() = flags
    set(value) {
        flags = value
    }

/** A stored boolean setting with the key first (the other order is in StreamerServiceNames). */
suspend fun unnamed.SettingsDataStore.getBoolean(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, defaultValue: Boolean): Boolean =
    read(key, defaultValue)

/** Whether a full stop keeps the pinned streams and sessions per mode: the saved overlay selection setting. */
internal val unnamed.PreviewOverlayPrefs.saveStreamsOnStop: unnamed.BooleanPref
    get() = saveOverlaySelection

/** Whether the service starts in standby mode (PreviewOverlayPrefs). */
val startInStandbyMode: unnamed.BooleanPref
    get() = unnamed.PreviewOverlayPrefs.startInStandbyMode

/** The app's one licence manager, which holds the tuner (the one ConnectionFeatureGate checks). */
val StreamerService.tunerRepository: unnamed.StreamerSettings
    get() = unnamed.ConnectionFeatureGate.licenseHolder.value

/** Empties an entity box before an import replaces its contents (Box.removeAll). */
fun io.objectbox.Box<*>.clear() = removeAll()

/** Starts the streamer's audio capture with the service's streamer listener and callback (setListeners). */
suspend fun StreamerService.prepareAudioCapture(streamer: unnamed.StreamerBase) = setListeners(streamer)

/** The stream conditioner that adapts the frame rate and bitrate (the service's connectionManager). */
val StreamerService.frameRateMonitor: unnamed.FrameRateMonitor?
    get() = connectionManager

/** The camera encoder's state, which zoom changes wait for (the video capture state). */
val StreamerService.encoderState: EncoderState
    get() = videoCaptureState

/** The overlay mode last applied by applyOverlayMode, per service; None until one is applied. */
private val overlayModes = java.util.WeakHashMap<StreamerService, unnamed.OverlayMode>()

var StreamerService.overlayMode: unnamed.OverlayMode
    get() = synchronized(overlayModes) { overlayModes[this] } ?: unnamed.OverlayMode.None
    set(value) {
        synchronized(overlayModes) { overlayModes[this] = value }
    }

/** A stored setting's value, or its default when none is stored (Pref.read). */
suspend fun <T : Any> unnamed.Pref<T>.getValue(store: unnamed.SettingsDataStore): T = read(store)

// ---- The remote preview connection (startPreview): a WebRTC connection on the streamer's connection hub ----

/** The streamer's connection hub; null after release(). */
val unnamed.StreamerBase.manager: unnamed.FrameListener?
    get() = streamer

/** The hub's WebRTC worker, made once and shared by its WebRTC connections. */
var unnamed.FrameListener.webRtcWorker: com.dorsara.libwebrtc.WebRtcWorker?
    get() = worker
    set(value) {
        worker = value
    }

/** The last connection id the hub handed out; a new connection takes the next one. */
var unnamed.FrameListener.lastConnectionId: Int
    get() = lastId
    set(value) {
        lastId = value
    }

/** The hub's connections by id. */
val unnamed.FrameListener.connections: java.util.concurrent.ConcurrentHashMap<Int, unnamed.BaseSender>
    get() = senders

/** The signaling thread of a WebRTC connection. */
var unnamed.WebRtcSignalingClient.workerThread: unnamed.WebRtcSignalingThread?
    get() = thread
    set(value) {
        thread = value
    }

/** WebRTC connection settings: the offer URL, the token, relay-only (trust-all) flag, ICE servers, answer and candidates URLs. */
var unnamed.ConnectionConfig.uri: String?
    get() = serverUrl
    set(value) {
        serverUrl = value
    }

var unnamed.ConnectionConfig.label: String?
    get() = token
    set(value) {
        token = value
    }

var unnamed.ConnectionConfig.relayOnly: Boolean
    get() = trustAll
    set(value) {
        trustAll = value
    }

var unnamed.ConnectionConfig.iceServers: String?
    get() = streamKey
    set(value) {
        streamKey = value
    }

var unnamed.ConnectionConfig.answerUrl: String?
    get() = getUrl
    set(value) {
        getUrl = value
    }

var unnamed.ConnectionConfig.candidatesUrl: String?
    get() = signalingUrl
    set(value) {
        signalingUrl = value
    }

/** The remote API's URLs, built on the tuner's host (ApiClient.buildRequest). */
val unnamed.StreamerSettings.endpoints: unnamed.ApiClient
    get() = unnamed.ApiClient(unnamed.StreamerSettings.CLIENT_KIND)

fun unnamed.ApiClient.endpoint(host: String?, path: String): io.ktor.http.Url = buildRequest(host, path)

val io.ktor.http.Url.url: String
    get() = toString()

/** The remote API host the tuner is registered with. */
fun com.dorsara.streamer.entity.LarixTuner.baseUrl(): String? = host

suspend fun unnamed.IceServerUploader.read(store: unnamed.SettingsDataStore): Set<String> = fetchConfig(store)
