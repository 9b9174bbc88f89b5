// The service's remote-preview members and the sync answer's fields under the names RemoteSyncTask uses: each hands on to the member of the same meaning.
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
