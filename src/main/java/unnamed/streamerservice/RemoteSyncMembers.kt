// What RemoteSyncTask uses under its names: the service's remote-preview members, the state snapshot's sources (UI state,
// status, service), the sync call on the stored tuner (ApiClient.syncRemoteSafe), the sync answer's fields and result types,
// and the camera, audio and overlay commands of an answer.
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject
import unnamed.ApplyStreamCommandContinuation
import unnamed.OkResponse
import unnamed.RecordingMode
import unnamed.StreamerBase
import unnamed.StreamerUiState
import unnamed.applySetting

/** The media the remote preview sends: the mode of the preview connection's config (StreamerService.startPreview). */
var StreamerService.previewMode: RecordingMode
    get() = streamMode
    set(value) {
        streamMode = value
    }

/** The remote preview's token: the label of the preview connection's config. */
var StreamerService.previewToken: String
    get() = pendingUrl
    set(value) {
        pendingUrl = value
    }

/** Whether the preview posts its ICE candidates to the server (trickle ICE). */
var StreamerService.trickleIce: Boolean
    get() = sendCandidates
    set(value) {
        sendCandidates = value
    }

/** Opens the remote preview connection on the streamer. */
suspend fun StreamerService.startRemotePreview(streamer: StreamerBase) = startPreview(streamer)

/** Turning the remote preview off releases its connection (status "off"); the remote sync only turns it off. */
fun StreamerService.setRemotePreviewEnabled(enabled: Boolean) {
    if (!enabled) {
        releaseStream(false)
    }
}

/** The service's UI state flow. */
val StreamerService.mutableStreamerState
    get() = mutableUiState

/** The UI state with the remote-control flag (remoteSyncActive) set. */
fun StreamerUiState.copy(isRemoteConnected: Boolean): StreamerUiState = copy(remoteSyncActive = isRemoteConnected)

// ---- the sync answer (OkResponse of /api/v1/remote/sync) ----

/** The answer's data object (its "settings" key holds settings to apply). */
val OkResponse.data
    get() = settings

/** The answer's actions object: broadcast, camera, audio, overlays, widgets and video_preview commands. */
val OkResponse.commands
    get() = actions

/** The poll interval in seconds. */
val OkResponse.pollIntervalSec: Int
    get() = interval

/** Whether the server asks for the device's log (the sync's debug output). */
val OkResponse.debug: Boolean
    get() = log

/** The STUN servers as strings. */
val OkResponse.iceServers: List<String>
    get() = (0 until stunServers.length()).map { stunServers.optString(it) }

// ---- the commands of a sync answer, queued on the service ----

/** Queues a remote command; it runs in turn with the service's other queued tasks. */
fun StreamerService.runCommand(command: Function1<Any?, Any?>) = enqueue(command)

/** The "broadcast" command (start, stop, pause, resume): ApplyStreamCommandContinuation's variant 5 (service, command). */
typealias ApplyStreamCommand = ApplyStreamCommandContinuation

/**
 * A queued applySetting: type 0 the "settings" object, 1 the camera's exposure_compensation, 2 the audio's mute,
 * 3 the audio's gain, 4 the "widgets" layer visibility.
 */
class SettingsCommand(
    private val service: StreamerService,
    private val params: JSONObject,
    completion: Any?,
    private val type: Byte
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? {
        val body: suspend () -> Unit = { applySetting(service, params, type) }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

// ---- the state snapshot the remote sync sends (DeviceState): the UI state, the status and the service ----

/** The UI state flow's current state (StreamerUiState). */
val ServiceStateRef.value: StreamerUiState
    get() = state.value

/** The service's status: battery intent, thermal status and zoom (ScaleState). */
val StreamerService.deviceStatus: kotlinx.coroutines.flow.MutableStateFlow<unnamed.ScaleState>
    get() = scaleState

/** The location tracker the GPS overlays and the remote sync read; null while no location updates run. */
val StreamerService.lastLocation: unnamed.GeoPlaceTracker?
    get() = dataSource

/** Formats the tracker's position with a text layer template (the status's gps_format, e.g. "<% gps_coord() %>"). */
object LocationFormatter {
    fun format(tracker: unnamed.GeoPlaceTracker, format: String): String = unnamed.formatTemplate(tracker, format)
}

/** The audio input ids the last snapshot listed, per service; the list is only sent again when it changes. */
private val knownAudioDeviceSets = java.util.WeakHashMap<StreamerService, MutableSet<String>>()

val StreamerService.knownAudioDevices: MutableSet<String>
    get() = synchronized(knownAudioDeviceSets) { knownAudioDeviceSets.getOrPut(this) { LinkedHashSet() } }

/** The running connections (active_connections counts them with those being made or awaiting a retry). */
val StreamerService.pendingQueue: Map<Int, *>
    get() = connectionMap

/** The connections being established or awaiting a retry. */
val StreamerService.inFlightCount: java.util.concurrent.atomic.AtomicInteger
    get() = pendingCount

/** The recording input's description (onAudioRecordingChanged): sent in one snapshot, then cleared. */
var StreamerService.recordKey: String?
    get() = activeUrl
    set(value) {
        activeUrl = value
    }

/** The remote preview connection's status: "off", "connecting", "connected" or "failed". */
val StreamerService.previewStatus: String
    get() = flashMode

/** Free bytes on the recording's storage volume (0 when unknown). */
suspend fun StreamerService.freeStorageBytes(): Long =
    unnamed.CameraHelper.getFreeStorageBytes(this, unnamed.RecordPrefs.getStorageVolume(this, preferenceStore()))

/** The image layers by uuid: whether each is on in the current mode (the sync's "overlays"). */
fun StreamerService.overlayStates(): LinkedHashMap<String, Boolean> =
    layerStates(imageLayerBox, mainPinnedStreams[mutableUiState.value.mode])

/** The web layers (widgets) by uuid: whether each is on in the current mode (the sync's "widgets"). */
fun StreamerService.widgetStates(): LinkedHashMap<String, Boolean> =
    layerStates(webLayerBox, activeSessions[mutableUiState.value.mode])

private fun layerStates(box: io.objectbox.Box<*>, active: Set<Long>?): LinkedHashMap<String, Boolean> {
    val states = LinkedHashMap<String, Boolean>()
    for (layer in box.all) {
        val config = layer as? com.dorsara.streamer.entity.ImageLayerConfig ?: continue
        states[config.uuid ?: config.id.toString()] = active?.contains(config.id) == true
    }
    return states
}

/** The camera id's second part: the physical camera. */
val StreamerUiState.cameraVariant: String?
    get() = physicalCameraId

/** Each camera's flash and exposure compensation step, by camera key. */
val StreamerUiState.cameraInfos: Map<String, unnamed.CameraDetails>?
    get() = cameraDetails

/** Each camera's manual-control profile, by camera key: its white balance temperature level. */
val StreamerUiState.levels: Map<String, unnamed.StatusFlags>
    get() = settings

/** The white balance temperature level, 0..100 (65 until one is chosen). */
val unnamed.StatusFlags.level: Int
    get() = temperature

/** The white balance mode (CONTROL_AWB_MODE). */
val unnamed.ColorCorrectionSettings.wbMode: Int
    get() = awbMode

/**
 * The white balance modes by the names the remote API uses, each the CONTROL_AWB_MODE it selects. Inferred: the
 * names are the settings import's android_white_balance names; "manual" (mode off) uses the camera's color_temp.
 */
val unnamed.settingsimports.CameraSettings.modes: Map<String, Int>
    get() = whiteBalanceModes

private val whiteBalanceModes = linkedMapOf(
    "manual" to 0,
    "auto" to 1,
    "incandescent" to 2,
    "fluorescent" to 3,
    "warm_fluorescent" to 4,
    "daylight" to 5,
    "cloudy_daylight" to 6,
    "twilight" to 7,
    "shade" to 8,
)

/** The audio input gain in dB, as the remote sets it (setVolumeDb); the state holds the linear factor. */
val StreamerUiState.audioGain: Float
    get() = if (gain > 0f) 20f * kotlin.math.log10(gain) else 0f

/** The audio input the user selected; null for normal routing. */
val StreamerUiState.audioInput: android.media.AudioDeviceInfo?
    get() = preferredAudioDevice

/** Whether the safe margins are drawn, and the aspect ratios they are drawn for. */
val StreamerUiState.overlaysEnabled: Boolean
    get() = showSafeMargins

val StreamerUiState.activeOverlays: Set<String>
    get() = frameRatios

/** The streamer's mode (main, standby, paused, muted). */
val StreamerUiState.streamMode: unnamed.StreamerMode
    get() = mode

/** The mode's name: "main", "standby", "pause" or "muted". */
object StreamModeNames {
    fun toText(mode: unnamed.StreamerMode): String = unnamed.SettingsUtil.getModeName(mode)
}

/** An audio input's name: the device's product name. */
object AudioDevices {
    fun displayName(device: android.media.AudioDeviceInfo): String = device.productName.toString()
}

/** An audio input's type by name (AudioDeviceInfo.TYPE_*); other types by number. Inferred names. */
object AudioTypes {
    fun typeName(type: Int): String = when (type) {
        android.media.AudioDeviceInfo.TYPE_BUILTIN_MIC -> "builtin_mic"
        android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET -> "wired_headset"
        android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "bluetooth_sco"
        android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "bluetooth_a2dp"
        android.media.AudioDeviceInfo.TYPE_USB_DEVICE -> "usb_device"
        android.media.AudioDeviceInfo.TYPE_USB_ACCESSORY -> "usb_accessory"
        android.media.AudioDeviceInfo.TYPE_USB_HEADSET -> "usb_headset"
        android.media.AudioDeviceInfo.TYPE_LINE_ANALOG -> "line_analog"
        android.media.AudioDeviceInfo.TYPE_LINE_DIGITAL -> "line_digital"
        android.media.AudioDeviceInfo.TYPE_TELEPHONY -> "telephony"
        android.media.AudioDeviceInfo.TYPE_FM_TUNER -> "fm_tuner"
        android.media.AudioDeviceInfo.TYPE_REMOTE_SUBMIX -> "remote_submix"
        else -> type.toString()
    }
}

// ---- logs ----

/** The app log object, as the sync's debug output reaches it. */
val unnamed.AppLog.instance: unnamed.AppLog
    get() = this

/** One debug line. */
fun unnamed.DebugLog.debug(message: String) = log(arrayOf(message))

// ---- the sync call (ApiClient.syncRemoteSafe) on the stored tuner ----

/** The JSON codec the snapshot is written with. */
val StreamerService.json: kotlinx.serialization.json.Json
    get() = serviceScope

/** The settings store (the STUN servers the sync hands over are stored there). */
fun StreamerService.preferences() = preferenceStore()

val StreamerService.remoteApi: RemoteApi
    get() = RemoteApi(this)

/**
 * The remote management API of the stored tuner: each sync sends the licence key, device id, the hashes of what
 * the device holds and the state; each OK answer's hashes are stored on the tuner for the next sync.
 */
class RemoteApi(private val service: StreamerService) {
    suspend fun sync(state: String): unnamed.LoadState {
        val repository = service.tunerRepository
        // Without a stored tuner (no licence) the server can't be asked: the sync ends as a refusal would.
        val tuner = repository.findTuner() ?: return unnamed.ApiError("No tuner")
        val result = unnamed.ApiClient(unnamed.StreamerSettings.CLIENT_KIND).syncRemoteSafe(
            tuner.licenseKey ?: "",
            tuner.deviceId ?: "",
            tuner.host,
            tuner.syncHash ?: "",
            tuner.encHash ?: "",
            tuner.displayHash ?: "",
            tuner.connHash ?: "",
            tuner.tbHash ?: "",
            tuner.overlayHash ?: "",
            tuner.widgetHash ?: "",
            tuner.actionsHash ?: "",
            tuner.stunHash ?: "",
            tuner.statusHash ?: "",
            state
        )
        if (result is OkResponse) {
            // An answer without a hash keeps the stored one (as StreamerSettings keeps the sync hash).
            if (!result.syncHash.isNullOrEmpty()) tuner.syncHash = result.syncHash
            if (!result.encHash.isNullOrEmpty()) tuner.encHash = result.encHash
            if (!result.displayHash.isNullOrEmpty()) tuner.displayHash = result.displayHash
            if (!result.connHash.isNullOrEmpty()) tuner.connHash = result.connHash
            if (!result.tbHash.isNullOrEmpty()) tuner.tbHash = result.tbHash
            if (!result.overlayHash.isNullOrEmpty()) tuner.overlayHash = result.overlayHash
            if (!result.widgetHash.isNullOrEmpty()) tuner.widgetHash = result.widgetHash
            if (!result.actionsHash.isNullOrEmpty()) tuner.actionsHash = result.actionsHash
            if (!result.stunHash.isNullOrEmpty()) tuner.stunHash = result.stunHash
            if (!result.statusHash.isNullOrEmpty()) tuner.statusHash = result.statusHash
            repository.tunerBox.put(tuner)
        }
        return result
    }
}

/** The sync's answers (ApiClient's ResultReducer kind 18): "release" ends remote control. */
typealias ProbeDone = unnamed.ReleaseState

/** The server refused the sync (status "error", e.g. the licence): remote control ends. */
typealias ProbeFailure = unnamed.ApiError

/** No answer (syncRemoteSafe turns a failed request into NoResult): the sync tries again. */
typealias NetworkErrorResponse = unnamed.NoResult

/** Remote control ended (released or refused): the tuner no longer counts as remote controlled. */
fun StreamerService.releaseRemoteControl() {
    val repository = tunerRepository
    val tuner = repository.findTuner() ?: return
    tuner.isRemoteControlled = false
    repository.tunerBox.put(tuner)
}

// ---- the camera, audio and overlay commands of a sync answer: each dispatches the action the screen sends ----

/** Runs a command body as a queued task of the service (the form enqueue starts: the completion). */
abstract class RemoteCommand : Function1<Any?, Any?> {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

/** Kind 8: switches to the camera of the answer's camera "id" (a camera key: "id" or "id:physical id"). */
class CameraCommand(
    private val service: StreamerService,
    private val cameraKey: String,
    completion: Any?,
    private val kind: Byte
) : RemoteCommand() {
    override suspend fun run() {
        val physical = cameraKey.substringAfter(':', "")
        service.handleEvent(unnamed.FlipAction(cameraKey.substringBefore(':'), physical.ifEmpty { null }))
    }
}

/**
 * A command on the answer's camera, audio or overlays object: kind 0 the camera's "zoom" ratio, 1 its "torch_on",
 * 2 the audio "input" id (empty or null: normal routing), 3 the overlays by uuid (on or off in the current mode).
 */
class ZoomCommand(
    private val service: StreamerService,
    private val params: JSONObject,
    completion: Any?,
    private val kind: Byte
) : RemoteCommand() {
    override suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val ratio = params.optString("zoom").toFloatOrNull() ?: return
                service.handleEvent(unnamed.SetZoomRatioAction(ratio))
            }
            1 -> service.handleEvent(unnamed.TorchEvent(params.optBoolean("torch_on")))
            2 -> {
                val device = service.mutableUiState.value.audioDevices?.get(params.optString("input"))
                service.selectAudioDevice(device)
            }
            else -> {
                val mode = service.mutableUiState.value.mode
                val active = service.mainPinnedStreams[mode] ?: return
                for (layer in service.imageLayerBox.all) {
                    val config = layer as? com.dorsara.streamer.entity.ImageLayerConfig ?: continue
                    val key = config.uuid ?: continue
                    if (!params.has(key)) continue
                    // A toggle only where the asked state differs, so the MAIN/MUTED mirroring of the toggle applies.
                    if (params.optBoolean(key) != active.contains(config.id)) {
                        service.handleEvent(unnamed.ToggleLayerAction(config.id))
                    }
                }
            }
        }
    }
}

/** Kind 1: the camera's "wb_mode" by name (ColorTempPresets.modes); "manual" sets the camera's "color_temp" level. */
class WbModeCommand(
    private val service: StreamerService,
    private val modeName: String,
    private val camera: JSONObject,
    completion: Any?,
    private val kind: Byte
) : RemoteCommand() {
    override suspend fun run() {
        val mode = whiteBalanceModes[modeName] ?: return
        if (mode == 0) {
            // Inferred: the temperature level 0..100 of the quick settings; 65 (the default level) when absent.
            service.handleEvent(unnamed.SetWhiteBalanceTemperatureAction(camera.optInt("color_temp", 65)) as unnamed.ActionBase)
        } else {
            service.handleEvent(unnamed.AwbModeEvent(mode))
        }
    }
}
