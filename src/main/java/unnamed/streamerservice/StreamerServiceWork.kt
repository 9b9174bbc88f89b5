// The service's own steps that its event handling and start-up call under names its merged parts do not declare:
// each hands on to the member of the service (or of the streamer) that does that step.
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ConcurrentVideoSource
import unnamed.LoadedBitmap
import unnamed.StreamerMode
import unnamed.StreamerUiState
import unnamed.VideoStreamBase
import unnamed.VideoStreamer

// ---- The streamer's video source (the decompiled parts call it the session or the video stream) ----

/** The running video source (camera or concurrent cameras); null until video capture started. */
val VideoStreamer.session: VideoStreamBase?
    get() = videoEncoder

val VideoStreamer.videoStream: VideoStreamBase?
    get() = videoEncoder

/** The camera settings the source is running with (its transform config). */
fun VideoStreamBase.currentSettings(): CaptureSettings? = transformConfig

/** The settings stored on the streamer for the next capture start. */
val VideoStreamer.defaultSettings: CaptureSettings?
    get() = audioConfig

/** Whether pictures taken from the preview are mirrored like the preview (the source's mirrored flag). */
var VideoStreamBase.mirrorPictures: Boolean
    get() = mirrored
    set(value) {
        mirrored = value
    }

/** Puts the camera [sourceId] in front of a concurrent-camera source (the same setParameter flipCamera uses). */
fun ConcurrentVideoSource.selectInput(sourceId: Int, physicalId: String?) = setParameter(sourceId.toString(), physicalId)

// ---- The published UI state under the name the camera-info reads use ----

/** The service's state holder: its [state] is the UI state flow. */
class ServiceStateRef(val state: MutableStateFlow<StreamerUiState>)

val StreamerService.streamerState: ServiceStateRef
    get() = ServiceStateRef(uiFlow)

// ---- Steps of the service under the names its parts call ----

/** Reads the display settings that a settings import changed into the UI state (observeUiState). */
suspend fun StreamerService.onDisplayConfigChanged() = observeUiState()

/** After an imported configuration (connections, layers, encoders) the pipeline starts again with it. */
suspend fun StreamerService.onConfigChanged() = restartPipeline()

/** Sets the microphone gain, a linear factor (setVolumeDb converts decibels). */
suspend fun StreamerService.setVolume(gain: Float) = setGain(gain)

/** Zooms to the stored start zoom ratio (initial_zoom). */
fun StreamerService.applyScaleFactor(ratio: Float) = setZoomRatio(ratio)

/** Image layers of a mode go on the picture (updateMediaSources). */
fun StreamerService.applyLayers(mode: StreamerMode) = updateMediaSources(mode)

/** Web layers of a mode go on the picture (syncVideoListeners). */
suspend fun StreamerService.applyWebLayers(mode: StreamerMode) = syncVideoListeners(mode)

/** The running stream's capture state (the connections start with the capture). */
val StreamerService.connectionState: EncoderStateAlias
    get() = videoCaptureState

typealias EncoderStateAlias = unnamed.EncoderState

// ---- The drawn text layers (CacheOwner draws them; the service puts them on the video) ----

/** The text layers drawn for the current image layers, by layer uuid, per service. */
private val drawnLayers = java.util.WeakHashMap<StreamerService, LinkedHashMap<String, LoadedBitmap>>()

val StreamerService.layerList: LinkedHashMap<String, LoadedBitmap>
    get() = synchronized(drawnLayers) { drawnLayers.getOrPut(this) { LinkedHashMap() } }

/** The clock the text layers draw (gps and time texts): now. */
fun StreamerService.isRunning(): Any? = java.util.Date()

/** A newly drawn text layer replaces the one of the same layer. */
fun StreamerService.onLayersChanged(bitmap: LoadedBitmap) {
    synchronized(layerList) { layerList[bitmap.layerId] = bitmap }
    refreshLayers()
}

/**
 * Puts the drawn text layers on the video. While a licence overlay (watermark, test stream) is on, it stays and the
 * layers wait (applyOverlayMode puts its own overlays).
 */
fun StreamerService.refreshLayers() {
    val videoStreamer = streamer as? VideoStreamer ?: return
    val mode = overlayMode
    if (mode == unnamed.OverlayMode.Watermark || mode == unnamed.OverlayMode.TestStream) return
    val layers = synchronized(layerList) { java.util.ArrayList<Any?>(layerList.values) }
    videoStreamer.setOverlays(layers)
}

/** The licence overlays are taken off and the drawn layers put back (NtkPtz mode). */
fun StreamerService.resetOverlays() = refreshLayers()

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

// ---- Pausing the camera while no screen shows it (PauseAction / ResumeAction) ----

/** Whether the camera is paused, why, and whether the rotation sensor stays off while it is. */
class ServicePauseState {
    @JvmField var isPaused: Boolean = false
    @JvmField var pauseReason: Any? = null
    @JvmField var sensorSuppressed: Boolean = false
}

private val pauseStates = java.util.WeakHashMap<StreamerService, ServicePauseState>()

val StreamerService.pauseState2: ServicePauseState
    get() = synchronized(pauseStates) { pauseStates.getOrPut(this) { ServicePauseState() } }

var StreamerService.isPaused: Boolean
    get() = pauseState2.isPaused
    set(value) {
        pauseState2.isPaused = value
    }

var StreamerService.pauseReason: Any?
    get() = pauseState2.pauseReason
    set(value) {
        pauseState2.pauseReason = value
    }

val StreamerService.sensorSuppressed: Boolean
    get() = pauseState2.sensorSuppressed

/**
 * Pauses the camera: the rotation listener goes off and the video source stops its repeating request (it then sends
 * black frames; setFocusMode is the sources' pause). ResumeAction undoes it.
 */
fun StreamerService.pause() {
    isPaused = true
    sensorManager?.unregisterListener(this)
    (streamer as? VideoStreamer)?.videoEncoder?.setFocusMode()
}

/** Restarts the camera's repeating request after pause(). */
fun VideoStreamBase.resume() {
    when (this) {
        is unnamed.Camera2VideoSource -> synchronized(lock) {
            blackFrameDone = false
            startRepeatingRequest()
        }
        // Inferred: the concurrent source restarts its capture sessions (a new session replaces the stopped one).
        is ConcurrentVideoSource -> createCaptureSessions()
        else -> Unit
    }
}

/** Standby from the notification or the screen (enterPauseOrStandby picks standby while not streaming). */
suspend fun StreamerService.enterStandby() = enterPauseOrStandby()

/** Ends the recording that runs with the stream before the stream stops (inferred: the base's stopRecording). */
fun StreamerService.finishCapture() = stopRecording()

/** The preview surface got a new size: the video source draws to the same surface at that size. */
fun StreamerService.setSurfaceSize(width: Int, height: Int) {
    val videoStreamer = streamer as? VideoStreamer ?: return
    val size = unnamed.Size2(width, height)
    videoStreamer.filter = size
    videoStreamer.videoEncoder?.setOutputSurface(videoStreamer.surface, size)
}

/** With no screen attached the service shuts down after the idle time (the base's idle timer). */
suspend fun StreamerService.scheduleIdleShutdown() = startIdleTimer()

/** The source's camera changed: its settings and the UI state follow (applyParams). */
fun StreamerService.reconfigure(videoStreamer: VideoStreamer) = applyParams(videoStreamer)

/** A white balance change releases the white balance tap-lock and keeps the focus and exposure locks. */
suspend fun StreamerService.prepareWhiteBalance(videoStreamer: VideoStreamer) = applyPreviewChange(videoStreamer)

/** An exposure change releases the exposure tap-lock and keeps the focus and white balance locks. */
suspend fun StreamerService.prepareExposure(videoStreamer: VideoStreamer) = applyVideoChange(videoStreamer)

/** Auto focus: the focus tap-lock is released and the settings go to the camera again with auto focus. */
suspend fun StreamerService.runAutoFocus(videoStreamer: VideoStreamer) {
    applyAudioChange(videoStreamer)
    applyCaptureSettings()
}
