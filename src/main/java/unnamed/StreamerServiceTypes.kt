// Names that StreamerService imports from package unnamed: project classes it knows under another name, and the
// top-level helpers it calls (each handing on to the holder that has the function).
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.mediautils.LifecycleScopeRef
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.streamerservice.toOverlayMode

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

/**
 * The web layers [ids] as the video source draws them (one presentation each): the page, its size, where it sits and
 * its place in the stack, lowest zIndex first. Ids with no stored layer are left out.
 */
fun collectWebLayerSettings(store: SettingsDataStore, webLayerBox: io.objectbox.Box<*>, ids: Set<Long>): List<StreamRequest> {
    val requests = ArrayList<StreamRequest>()
    for (id in ids) {
        val layer = webLayerBox.get(id) as? com.dorsara.streamer.entity.WebLayerConfig ?: continue
        val request = StreamRequest()
        request.target = layer.uuid ?: layer.id.toString()
        request.name = layer.name
        request.url = layer.url
        request.customCss = layer.customCss
        request.width = layer.width
        request.height = layer.height
        request.baseScale = layer.displaySize
        request.offsetX = layer.displayPosX
        request.offsetY = layer.displayPosY
        request.flags = layer.drawOn
        request.allowAutoplay = layer.isPlayMedia
        request.order = layer.zIndex
        requests.add(request)
    }
    requests.sortBy { it.order }
    return requests
}

/** Takes image layers off the drawn list. */
object Layers {
    fun remove(layers: LinkedHashMap<String, LoadedBitmap>, layerId: Long) {
        val uuid = unnamed.StreamerUtils.boxStore.boxFor(com.dorsara.streamer.entity.ImageLayerConfig::class.java).get(layerId)?.uuid
        synchronized(layers) {
            layers.remove(layerId.toString())
            if (uuid != null) layers.remove(uuid)
        }
    }
}

/** Whether the stream would record to a file (mp4 recording on, with the storage permission below API 29). */
object PermissionGate {
    suspend fun hasStoragePermission(service: BaseStreamerService, store: SettingsDataStore): Boolean =
        RecordPrefs.hasStoragePermission(service, store)
}


/**
 * The camera start settings (focus, white balance, anti-flicker; settingsimports.CameraSettings) put on capture
 * settings: a reset of the manual controls goes back to them.
 */
object CaptureDefaults {
    suspend fun loadInto(store: SettingsDataStore, settings: ColorCorrectionSettings) {
        val defaults = unnamed.settingsimports.CameraSettings
        // "1" keeps the focus at infinity (manual focus at distance 0), else continuous video auto focus.
        if (defaults.focusMode.read(store) == "1") {
            settings.modeIndex = android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_OFF
            settings.scale = 0.0f
        } else {
            settings.modeIndex = android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO
        }
        settings.lockMode = IntParser.parseOrDefault(android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_AUTO,
            defaults.whiteBalance.read(store))
        settings.gainIndex = IntParser.parseOrDefault(android.hardware.camera2.CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO,
            defaults.antiFlicker.read(store))
    }
}

/** Where the service's preview is: IDLE until a screen's surface carries a running streamer, then SURFACE_READY. */
enum class ServiceState {
    IDLE,
    SURFACE_READY,
}

/**
 * A streamer that takes the service's tuning setting when a stream starts (StreamerService.streamerSetting). No
 * streamer of this build is one, so the stream start passes it on to none.
 */
interface TunableStreamer {
    fun applySetting(setting: Int)
}

/** The streamer a screen's session runs on (StreamerService.streamerSession). */
typealias StreamerSession = VideoStreamer

/** How far the submitted key got: NONE until SubmitKeyAction, then SUBMITTED. */
enum class SubmitState {
    NONE,
    SUBMITTED,
}

/** The app's stores the service hands values to. */
object Services {
    val keys: SubmittedKeys = SubmittedKeys
}

/** Inferred: a key the screen submits (SubmitKeyAction) is kept in the settings under submitted_key. */
object SubmittedKeys {
    val submittedKey = StringPref("submitted_key", "")

    suspend fun submit(store: SettingsDataStore, key: String) = submittedKey.set(store, key)
}

/**
 * The task the service queues on the app when a screen attaches its preview while nothing is broadcast (App's task
 * queue, run one by one with the app's other licence tasks). Inferred: it checks the stored licence again, as the
 * launcher does, but unforced, so a licence confirmed within the check interval is not asked for again.
 */
class RendererTask(@JvmField val service: BaseStreamerService, completion: kotlin.coroutines.Continuation<*>?) : ValueCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        StreamerSettings().activate(false, completion as kotlin.coroutines.Continuation<Any?>)
}

/**
 * Blocks the service launches as coroutines (ButtonRenderer.launchJob): kind 3 is the connection watch restartPipeline
 * starts: inferred, it waits until the capture runs again and then takes the UI's flags of the restart down.
 * Kind 4 is the update screen's effect once its permission is granted (CameraHelper): inferred, it asks the
 * update server for the current version.
 */
class DownloadBlock(@JvmField val target: Any?, completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Unit>)
    }

    private suspend fun run() {
        when (kind.toInt()) {
            3 -> unnamed.streamerservice.watchRestart(target as com.dorsara.streamer.StreamerService)
            4 -> (target as ApkUpdater).fetchRemoteVersion()
            else -> throw IllegalStateException("DownloadBlock kind $kind")
        }
    }
}

/** The licence nag state in force (ServiceStateMonitor reads it; NOTHING when no nag applies). */
val com.dorsara.streamer.StreamerService.nagState: NagState by com.dorsara.streamer.StreamerService::mediaState

/**
 * Moves the licence nag state on (ServiceStateMonitor): the overlay of the new state goes on the stream, and once the
 * session must stop, the stream stops.
 */
suspend fun com.dorsara.streamer.StreamerService.updateNagState(state: NagState) {
    if (state == mediaState) {
        return
    }
    mediaState = state
    applyOverlayMode(state.toOverlayMode())
    if (state == NagState.MUST_STOP) {
        stopStreaming()
    }
}

// ---- The remote "broadcast" command (ApplyStreamCommandContinuation variant 5) and its connection retry (variant 4):
// the service's steps called with their continuation last (startStreaming's is in SuspendCalls), and the state they
// read ----

/** The service's UI state as the broadcast command reads it (store.state.value). */
typealias StreamerStatus = StreamerUiState

/** Whether a stream runs. */
val StreamerUiState.isRunning: Boolean by StreamerUiState::isStreaming

/** The service's UI state flow, as the broadcast command reads it. */
val com.dorsara.streamer.StreamerService.stateStore: unnamed.streamerservice.ServiceStateRef
    get() = unnamed.streamerservice.ServiceStateRef(mutableUiState)

@Suppress("UNCHECKED_CAST")
private fun runStep(completion: kotlin.coroutines.Continuation<*>, step: suspend () -> Unit): Any? =
    step.startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Unit>)

/** Stops the stream (stopStreaming). */
fun com.dorsara.streamer.StreamerService.stopStreaming(completion: kotlin.coroutines.Continuation<*>): Any? =
    runStep(completion) { stopStreaming() }

/** Pauses a live mode (PAUSED while streaming, else STANDBY) or returns from pause or standby (enterPauseOrStandby). */
fun com.dorsara.streamer.StreamerService.togglePause(completion: kotlin.coroutines.Continuation<*>): Any? =
    runStep(completion) { enterPauseOrStandby() }

/** Inferred: a connection queued again after it failed is retried (retryConnection). */
fun BaseStreamerService.handleConnection(connection: com.dorsara.streamer.entity.Connection, completion: kotlin.coroutines.Continuation<*>): Any? =
    runStep(completion) { retryConnection(connection) }

/** Variant 3 of ApplyStreamCommandContinuation: the overlay editor's layers are set up for the context (createStreamer). */
fun StreamerController.runWith(context: android.content.Context, completion: kotlin.coroutines.Continuation<*>): Any? =
    runStep(completion) { createStreamer(context) }
