// Members StreamerService calls that the service holds under other names (capture state, capture settings).
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.flow.update
import unnamed.EncoderState
import unnamed.VideoStreamer

/** The camera capture's lifecycle state (the video source's capture state). */
val StreamerService.state: EncoderState by StreamerService::videoCaptureState

val StreamerService.captureState: EncoderState by StreamerService::videoCaptureState

/**
 * Puts the service's current camera settings on the video streamer: stored for the next capture start and handed to
 * the running video source; the UI state shows the new settings.
 */
fun StreamerService.applyCaptureSettings() {
    val videoStreamer = streamer as? VideoStreamer ?: return
    val settings = cameraSettings
    videoStreamer.audioConfig = settings
    videoStreamer.videoEncoder?.let { source ->
        source.setTransformConfig(settings)
        // The running camera takes them as applyDefaultSettings has it: its request is rebuilt with them.
        source.setFocusMode()
    }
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
 * whether a tap on the preview locks focus, white balance and exposure. applyCameraSettings sets waitingBlockLost from
 * lockTriggers and audioEffectLost from lockGains, which StreamerCoroutine locks as white balance and exposure (WBL, AEL).
 */
val lockScale = unnamed.BooleanPref("tap_lock_focus", false)
val lockTriggers = unnamed.BooleanPref("tap_lock_wb", false)
val lockGains = unnamed.BooleanPref("tap_lock_exposure", false)

/** The same three locks under the names the video, audio and preview changes read them with. */
val unnamed.SettingsKeys.lockVideo: unnamed.BooleanPref get() = lockScale
val unnamed.SettingsKeys.lockAudio: unnamed.BooleanPref get() = lockTriggers
val unnamed.SettingsKeys.optimize: unnamed.BooleanPref get() = lockGains

/** The grid and horizon overlays' switches (DisplaySettings). */
val unnamed.SettingsKeys.gridVisible: unnamed.BooleanPref get() = unnamed.DisplaySettings.grid
val unnamed.SettingsKeys.horizonVisible: unnamed.BooleanPref get() = unnamed.DisplaySettings.horizon

/** Which surfaces a video filter is drawn on (ShaderSource.flags): 1 the stream, 2 the preview, 3 both. */
var unnamed.ShaderSource.spanType: Int by unnamed.ShaderSource::flags

/** A stored boolean setting with the key first (the other order is in StreamerServiceNames). */
suspend fun unnamed.SettingsDataStore.getBoolean(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, defaultValue: Boolean): Boolean =
    read(key, defaultValue)

/** Whether a full stop keeps the pinned streams and sessions per mode: the saved overlay selection setting. */
internal val unnamed.PreviewOverlayPrefs.saveStreamsOnStop: unnamed.BooleanPref by unnamed.PreviewOverlayPrefs::saveOverlaySelection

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
val StreamerService.frameRateMonitor: unnamed.FrameRateMonitor? by StreamerService::connectionManager

/** The camera encoder's state, which zoom changes wait for (the video capture state). */
val StreamerService.encoderState: EncoderState by StreamerService::videoCaptureState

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
val unnamed.StreamerBase.manager: unnamed.FrameListener? by unnamed.StreamerBase::streamer

/** The hub's WebRTC worker, made once and shared by its WebRTC connections. */
var unnamed.FrameListener.webRtcWorker: com.dorsara.libwebrtc.WebRtcWorker? by unnamed.FrameListener::worker

/** The last connection id the hub handed out; a new connection takes the next one. */
var unnamed.FrameListener.lastConnectionId: Int by unnamed.FrameListener::lastId

/** The hub's connections by id. */
val unnamed.FrameListener.connections: java.util.concurrent.ConcurrentHashMap<Int, unnamed.BaseSender> by unnamed.FrameListener::senders

/** The signaling thread of a WebRTC connection. */
var unnamed.WebRtcSignalingClient.workerThread: unnamed.WebRtcSignalingThread? by unnamed.WebRtcSignalingClient::thread

/** WebRTC connection settings: the offer URL, the token, relay-only (trust-all) flag, ICE servers, answer and candidates URLs. */
var unnamed.ConnectionConfig.uri: String? by unnamed.ConnectionConfig::serverUrl

var unnamed.ConnectionConfig.label: String? by unnamed.ConnectionConfig::token

var unnamed.ConnectionConfig.relayOnly: Boolean by unnamed.ConnectionConfig::trustAll

var unnamed.ConnectionConfig.iceServers: String? by unnamed.ConnectionConfig::streamKey

var unnamed.ConnectionConfig.answerUrl: String? by unnamed.ConnectionConfig::getUrl

var unnamed.ConnectionConfig.candidatesUrl: String? by unnamed.ConnectionConfig::signalingUrl

/** The remote API's URLs, built on the tuner's host (ApiClient.buildRequest). */
val unnamed.StreamerSettings.endpoints: unnamed.ApiClient
    get() = unnamed.ApiClient(unnamed.StreamerSettings.CLIENT_KIND)

fun unnamed.ApiClient.endpoint(host: String?, path: String): io.ktor.http.Url = buildRequest(host, path)

val io.ktor.http.Url.url: String
    get() = toString()

/** The remote API host the tuner is registered with. */
fun com.dorsara.streamer.entity.LarixTuner.baseUrl(): String? = host

suspend fun unnamed.IceServerUploader.read(store: unnamed.SettingsDataStore): Set<String> = fetchConfig(store)

/** Whether the tuner lets the remote management control this device (startRemoteSync's debug flag). */
fun com.dorsara.streamer.entity.LarixTuner.isRemoteEnabled(): Boolean = isRemoteControlled()

/** The app-sound (playback) capture the streamer's audio recorder mixes in (API 29+). */
var unnamed.StreamerBase.playbackCaptureConfig: android.media.AudioPlaybackCaptureConfiguration? by unnamed.StreamerBase::audioPlaybackCaptureConfig

var unnamed.StreamerBase.playbackCaptureEnabled: Boolean by unnamed.StreamerBase::useAudioPlaybackCapture

/** The notification's tap action (set only; the builder keeps it for build()). */
var androidx.core.app.NotificationCompat.Builder.contentIntent: android.app.PendingIntent?
    get() = build().contentIntent
    set(value) {
        setContentIntent(value)
    }

/**
 * Promotes the service to the foreground again, so its service types follow what it now uses (location once a
 * location tracker runs, media projection once a projection grant is stored).
 */
fun StreamerService.updateForegroundNotification() = startInForeground()

/** The running streamer, whose connection hub holds the preview connection. */
val StreamerService.streamerHolder: unnamed.StreamerBase? by StreamerService::streamer

/** Closes a connection of the hub (FrameListener.releaseConnection cancels it the same way). */
fun unnamed.BaseSender.release() = cancel()

/** Puts the overlay images on the video (VideoStreamer.setOverlays); null takes them all off. */
fun VideoStreamer.setListener(overlays: java.util.ArrayList<*>?) = setOverlays(overlays)

// ---- The preview overlay settings per mode: the service's modes (StreamerMode) are the stored screen modes ----

/** The screen mode of a streamer mode: MAIN is what viewers see (ACTIVE). */
fun unnamed.StreamerMode.toStreamMode(): unnamed.StreamMode = when (this) {
    unnamed.StreamerMode.MAIN -> unnamed.StreamMode.ACTIVE
    unnamed.StreamerMode.STANDBY -> unnamed.StreamMode.STANDBY
    unnamed.StreamerMode.PAUSED -> unnamed.StreamMode.PAUSE
    unnamed.StreamerMode.MUTED -> unnamed.StreamMode.MUTED
}

internal suspend fun unnamed.PreviewOverlayPrefs.isMuteActive(store: unnamed.SettingsDataStore, mode: unnamed.StreamerMode): Boolean =
    isMuteActive(store, mode.toStreamMode())

internal suspend fun unnamed.PreviewOverlayPrefs.isShownOnPreview(store: unnamed.SettingsDataStore, mode: unnamed.StreamerMode): Boolean =
    isShownOnPreview(store, mode.toStreamMode())

internal suspend fun unnamed.PreviewOverlayPrefs.isBlackoutActive(store: unnamed.SettingsDataStore, mode: unnamed.StreamerMode): Boolean =
    isBlackoutActive(store, mode.toStreamMode())

/** Stores the image layers pinned per mode (applyLayerSelection), so the next start shows the same ones. */
@Suppress("UNCHECKED_CAST")
internal suspend fun unnamed.PreviewOverlayPrefs.saveMainPinnedStreams(
    store: unnamed.SettingsDataStore,
    box: io.objectbox.Box<*>,
    pinned: Map<unnamed.StreamerMode, Set<Long>>
) = applyLayerSelection(store, box as io.objectbox.Box<com.dorsara.streamer.entity.ImageLayerConfig>, pinned.byStreamMode())

/** Stores the web layers (widgets) pinned per mode (applyWidgetSelection). */
@Suppress("UNCHECKED_CAST")
internal suspend fun unnamed.PreviewOverlayPrefs.saveActiveSessions(
    store: unnamed.SettingsDataStore,
    box: io.objectbox.Box<*>,
    sessions: Map<unnamed.StreamerMode, Set<Long>>
) = applyWidgetSelection(store, box as io.objectbox.Box<com.dorsara.streamer.entity.WebLayerConfig>, sessions.byStreamMode())

/** The pinned ids of each mode under its stored screen mode, in the same order. */
private fun Map<unnamed.StreamerMode, Set<Long>>.byStreamMode() =
    entries.associateTo(LinkedHashMap<unnamed.StreamMode, Set<Long>>()) { (mode, ids) -> mode.toStreamMode() to ids }

/** The image layer and web layer boxes the pinned selections are stored in. */
val StreamerService.streamEntries: io.objectbox.Box<*> by StreamerService::imageLayerBox

val StreamerService.sessionEntries: io.objectbox.Box<*> by StreamerService::webLayerBox

// ---- Starting a stream (startStreaming) on the base's checks ----

/** A stream can start once the capture it needs is running (audio, or audio and video). */
fun StreamerService.canStart(): Boolean = isCaptureStarted()

/** Why a stream cannot start yet: waiting for the capture or for Bluetooth audio. */
fun StreamerService.cannotStartMessage(): Int = waitMessageRes()

/** Checks the connections and connectivity: (whether to go on, the message to show). */
suspend fun StreamerService.prepareConnections(): Pair<Boolean, Int> {
    @Suppress("UNCHECKED_CAST")
    return startStream() as Pair<Boolean, Int>
}

/**
 * Opens the stored connections the stream goes to (at most conn_max of them) and returns them all
 * (createConnections, as UvcService's start does before it checks for an empty connection map).
 */
@Suppress("UNCHECKED_CAST")
suspend fun StreamerService.loadConnections(): List<unnamed.KeyFrameMode> =
    createConnections() as List<unnamed.KeyFrameMode>

/** Starts the recording that goes with the stream when it is on; whether one runs. */
suspend fun StreamerService.isRecordingAvailable(): Boolean = startRecording()

/** The notification's start/stop action, whose title follows the stream. */
val StreamerService.streamAction: androidx.core.app.NotificationCompat.Action? by StreamerService::actionNotificationBuilder

/** Stops the running stream: connections and recording, the notification shows idle. */
suspend fun StreamerService.stopStreaming() = stopBroadcast()

/** Shows a hint line on the preview (the status message with its code). */
fun StreamerService.showHint(code: Int, text: String) = showMessage(code, text)

/** The licence nag state in force (NOTHING when no nag applies). */
var StreamerService.currentAction: unnamed.NagState by StreamerService::mediaState

typealias NagState = unnamed.NagState

// ---- ObjectBox queries on the service's untyped boxes ----

/** A query on a box whose entity type the condition names. */
@Suppress("UNCHECKED_CAST")
fun <T> io.objectbox.Box<*>.query(condition: io.objectbox.query.QueryCondition<T>): io.objectbox.query.QueryBuilder<T> =
    (this as io.objectbox.Box<T>).query(condition)

/** The values of one property over the query's results (Query.property). */
fun <T> PropertyQuery(query: io.objectbox.query.Query<T>, property: io.objectbox.Property<T>): io.objectbox.query.PropertyQuery =
    query.property(property)

// ---- The attached screen (startRenderer): the base keeps the bound activity, its level meter and whether a UI is on ----

/** Whether a screen has attached its preview (the base's uiActive: the service then publishes UI statistics). */
var StreamerService.rendererStarted: Boolean by StreamerService::uiActive

/** The screen that attached the preview: the bound activity, finished when the service is destroyed. */
var StreamerService.listener: unnamed.AttachListener?
    get() = boundActivity as? unnamed.AttachListener
    set(value) {
        boundActivity = value as? androidx.lifecycle.LifecycleOwner
    }

/** The attached screen's audio level meter. */
var StreamerService.audioLevelMeterView: com.dorsara.streamer.ui.AudioLevelMeter? by StreamerService::audioLevelMeter

// ---- Audio actions of the service's event handling, on the base's audio functions ----

/** Sets the microphone gain (applied while audio capture runs). */
suspend fun StreamerService.setGain(gain: Float) = setAudioGain(gain)

/** Turns Bluetooth SCO on for a headset microphone. */
fun StreamerService.startBluetoothSco2() = startBluetoothSco()

/** Reads the audio input devices again into the UI state. */
fun StreamerService.refreshSources() = updateAudioDevices()

/** Routes the recording to the preferred input device; null returns to the normal routing. */
fun StreamerService.updatePreference(value: Any?) = selectAudioDevice(value as? android.media.AudioDeviceInfo)

// ---- The MP4 recording, as the recording actions see it ----

/** The service's recording: whether it runs, and stopping it (the base's recording flag and stopRecording). */
class ServiceRecorder(private val service: unnamed.BaseStreamerService) {
    fun isRunning(): Boolean = service.recording

    fun stop() = service.stopRecording()
}

val StreamerService.recorder: ServiceRecorder
    get() = ServiceRecorder(this)

/** Closes the recorded file and goes on in a new one (the base restarts the recording). */
suspend fun StreamerService.splitRecording() = restartRecording()

// ---- The licence state of the stored connections (ConnectionFeatureGate) and the overlay it puts on the stream ----

/**
 * The overlay of a licence state: none when licensed, the stream-limit warning in the trial, the test-stream
 * overlay for the nag screen (and once the session must stop), the watermark for the watermark state.
 */
fun unnamed.NagState.toOverlayMode(): unnamed.OverlayMode = when (this) {
    unnamed.NagState.NOTHING -> unnamed.OverlayMode.None
    unnamed.NagState.TRIAL -> unnamed.OverlayMode.EndlessMode
    unnamed.NagState.NAGSCREEN -> unnamed.OverlayMode.TestStream
    unnamed.NagState.WATERMARK -> unnamed.OverlayMode.Watermark
    unnamed.NagState.MUST_STOP -> unnamed.OverlayMode.TestStream
}

/** The overlay the licence asks for with these connections. */
suspend fun resolveNagState(store: unnamed.SettingsDataStore, conns: List<com.dorsara.streamer.entity.Connection>): unnamed.OverlayMode =
    unnamed.ConnectionFeatureGate.resolveNagState(store, conns).toOverlayMode()

/** Whether a connection goes to a server that always nags. */
fun hasFlaggedConnection(conns: List<com.dorsara.streamer.entity.Connection>): Boolean =
    unnamed.ConnectionFeatureGate.hasFlaggedConnection(conns)

/** The recording's audio configuration, as the recording-configuration callback reported it. */
val StreamerService.recordingConfig: android.media.AudioRecordingConfiguration? by StreamerService::recordingConfiguration

/** The display overlay switches under the names the service's actions save them by (DisplaySettings). */
val unnamed.DisplaySettings.showGrid: unnamed.BooleanPref get() = grid
val unnamed.DisplaySettings.showHorizon: unnamed.BooleanPref get() = horizon
val unnamed.DisplaySettings.showAudioLevel: unnamed.BooleanPref get() = vuMeter
val unnamed.DisplaySettings.showSafeArea: unnamed.BooleanPref get() = margin

/** Stores a setting's new value (Pref.set). */
suspend fun <T : Any> unnamed.Pref<T>.save(store: unnamed.SettingsDataStore, value: T) = set(store, value)

/** Applies the encoder's frame-rate range again after the camera changed (does nothing until the monitor started). */
fun unnamed.FrameRateMonitor.update() = applyRange()
