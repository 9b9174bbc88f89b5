// The service's own steps that its event handling and start-up call under names its merged parts do not declare:
// each hands on to the member of the service (or of the streamer) that does that step.
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ConcurrentVideoSource
import unnamed.LoadedBitmap
import unnamed.streameractivity.dispatch
import unnamed.StreamerMode
import unnamed.StreamerUiState
import unnamed.VideoStreamBase
import unnamed.VideoStreamer

// ---- The streamer's video source (the decompiled parts call it the session or the video stream) ----

/** The running video source (camera or concurrent cameras); null until video capture started. */
val VideoStreamer.session: VideoStreamBase? by VideoStreamer::videoEncoder

val VideoStreamer.videoStream: VideoStreamBase? by VideoStreamer::videoEncoder

/** The camera settings the source is running with (its transform config). */
fun VideoStreamBase.currentSettings(): CaptureSettings? = transformConfig

/** The settings stored on the streamer for the next capture start. */
val VideoStreamer.defaultSettings: CaptureSettings
    get() = audioConfig ?: CaptureSettings()

/** Whether pictures taken from the preview are mirrored like the preview (the source's mirrored flag). */
var VideoStreamBase.mirrorPictures: Boolean by VideoStreamBase::mirrored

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
val StreamerService.connectionState: EncoderStateAlias by StreamerService::videoCaptureState

typealias EncoderStateAlias = unnamed.EncoderState

// ---- The drawn text layers (CacheOwner draws them; the service puts them on the video) ----

/** The text layers drawn for the current image layers, by layer uuid, per service. */
private val drawnLayers = java.util.WeakHashMap<StreamerService, LinkedHashMap<String, LoadedBitmap>>()

val StreamerService.layerList: LinkedHashMap<String, LoadedBitmap>
    get() = synchronized(drawnLayers) { drawnLayers.getOrPut(this) { LinkedHashMap() } }

/** The clock the text layers draw (gps and time texts): now. */
fun StreamerService.isRunning(): Any? = java.util.Date()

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


// ---- Pausing the camera while no screen shows it (PauseAction / ResumeAction) ----

/**
 * The service's own state that its merged parts keep under names the class does not declare: whether the camera is
 * paused, why, whether the rotation sensor stays off while it is, and whether the last build chose Opus audio.
 */
class ServicePauseState {
    @JvmField var isPaused: Boolean = false
    @JvmField var pauseReason: Any? = null
    @JvmField var sensorSuppressed: Boolean = false
    @JvmField var opusAudioFlag: Int = 0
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
 * Pauses the camera: the rotation listener goes off and the camera source stops its repeating request until
 * ResumeAction (the concurrent source's sessions restart on their own, so it is not paused).
 */
fun StreamerService.pause() {
    isPaused = true
    sensorManager?.unregisterListener(this)
    ((streamer as? VideoStreamer)?.videoEncoder as? unnamed.Camera2VideoSource)?.run {
        synchronized(lock) {
            paused = true
            if (!isNotRunning()) runCatching { captureSession.stopRepeating() }
        }
    }
}

/** Restarts the camera's repeating request after pause(). */
fun VideoStreamBase.resume() {
    if (this is unnamed.Camera2VideoSource) synchronized(lock) {
        paused = false
        blackFrameDone = false
        startRepeatingRequest()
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
    // With a tap lock on, the camera's focus, exposure or white balance is locked where the next capture result has it.
    if (lockScale.read(scope()) || lockTriggers.read(scope()) || lockGains.read(scope())) {
        applyCameraLocks(videoStreamer)
    }
}

/** The stored start zoom ratio (initial_zoom) under the name the capture start reads it by. */
val unnamed.settingsimports.CameraSettings.scaleFactorPref: unnamed.FloatPref by unnamed.settingsimports.CameraSettings::initialZoom

// ---- The web layers on the video source: the pages it draws (pendingSinks) and their displays (activeSurfaces) ----

/** A web layer presentation's layer uuid. */
val unnamed.StreamRequest.uuid: String? by unnamed.StreamRequest::target

/** The presentations the source draws, in stack order. */
@Suppress("UNCHECKED_CAST")
val VideoStreamBase.layers: java.util.ArrayList<unnamed.StreamRequest>
    get() = pendingSinks as java.util.ArrayList<unnamed.StreamRequest>

/** The displays behind the presentations, at the same index as [layers]. */
val VideoStreamBase.renderTargets: java.util.ArrayList<unnamed.DisplayResources> by VideoStreamBase::activeSurfaces

/** The presentation a display shows. */
val unnamed.DisplayResources.layer: unnamed.StreamRequest by unnamed.DisplayResources::source

fun unnamed.DisplayResources.release() = releaseResources()

// ---- The display settings that observeUiState reads (the display import writes them) ----

/** Whether the audio level (VU meter) shows. */
val unnamed.SettingsKeys.audioMuted: unnamed.BooleanPref get() = unnamed.DisplaySettings.vuMeter

/** Whether the safe-area margins show. */
val unnamed.SettingsKeys.overlayVisible: unnamed.BooleanPref get() = unnamed.DisplaySettings.margin

/** The aspect ratios the margins are drawn for. */
val unnamed.SettingsKeys.visibleIndicators: unnamed.StringSetPref get() = unnamed.DisplaySettings.marginRatio

/** The margin width in percent. */
val unnamed.SettingsKeys.indicatorLayout: unnamed.IntPref get() = unnamed.DisplaySettings.marginPercent

// ---- The audio capture ----

/** Whether the microphone samples are muted (silence is sent). */
var unnamed.AudioCaptureThread.muted: Boolean by unnamed.AudioCaptureThread::mMuted

/** The audio track settings the capture starts with. */
val unnamed.StreamerBase.audioCapture: unnamed.AudioTrackInfo? by unnamed.StreamerBase::audioSourceConfig

/**
 * The microphone direction (API 29 setPreferredMicrophoneDirection): 1 towards the user for a front camera, 2 away
 * from the user otherwise (applyParams picks it from the camera's facing).
 */
fun unnamed.AudioTrackInfo.setChannelCount(direction: Int) {
    this.direction = direction
}

// ---- Stopping the service: the base's release under the name the decompiled override calls ----

/** The base's stopService (releases the streamer), bypassing StreamerService's override. */
suspend fun unnamed.BaseStreamerService.Companion.release2(service: unnamed.ConnectionManager, keepPipeline: Boolean, fullStop: Boolean) =
    service.releaseStreamerBase(keepPipeline, fullStop)

/** After a start the notification and the idle check follow: the broadcast stops when nothing runs (stopIfIdle). */
suspend fun StreamerService.refreshState() = stopIfIdle()

/** 1 once a streamer was built with Opus audio (buildStreamer sets it). */
var StreamerService.opusAudioFlag: Int
    get() = pauseState2.opusAudioFlag
    set(value) {
        pauseState2.opusAudioFlag = value
    }

// ---- Building the streamer (buildStreamer) ----

/** The audio track's codec (its MIME type). */
val unnamed.AudioTrackInfo.codec: String? by unnamed.AudioTrackInfo::mimeType

/** The concurrent camera layout setting (OFF below API 30). */
suspend fun unnamed.CameraConfig.readConcurrentCameraMode(store: unnamed.SettingsDataStore): unnamed.ConcurrentCameraMode =
    getConcurrentCameraMode(store)

/** The stored camera among the listed ones (CompatHelpers.listCameras gives an untyped list). */
@Suppress("UNCHECKED_CAST")
suspend fun unnamed.CameraConfig.findCamera(store: unnamed.SettingsDataStore, cameras: java.util.ArrayList<*>): unnamed.CameraInfo? =
    findCamera(store, cameras as java.util.ArrayList<unnamed.CameraInfo>)

/** The recording's video track for the stream's size and frame rate (RecordPrefs' configureRecorder on the store). */
suspend fun unnamed.RecordPrefs.configureRecorder(
    store: unnamed.SettingsDataStore,
    size: unnamed.Size2,
    cameraIndex: Int,
    isFrontCamera: Boolean,
    mode: unnamed.ConcurrentCameraMode,
): unnamed.VideoTrackInfo = with(this) { store.configureRecorder(size, cameraIndex, isFrontCamera, mode) }

/** The licence manager, which knows whether a tuner takes the remote preview (buildStreamer then adds its stream). */
val StreamerService.streamerSettings: unnamed.StreamerSettings by StreamerService::tunerRepository

/** Whether a registered tuner controls this device remotely: it then gets the low-resolution preview stream. */
fun unnamed.StreamerSettings.isStreaming(): Boolean = findTuner()?.isRemoteControlled() == true

/**
 * Inferred: a start waits while app sound is to be mixed in and no media projection was granted yet (the same test
 * refreshCanStart publishes); the screen then asks for the projection and its intent arrives as HandleIntentAction.
 */
suspend fun StreamerService.shouldDeferStart(): Boolean = unnamed.AudioSettings.isFxSupported(cacheScope()) && projectionIntent == null

// ---- The cameras: their descriptions in the UI state and their zoom steps ----

/** Inferred: a camera offers manual focus (the manual controls) when it has a minimum focus distance. */
val unnamed.CameraInfo.level: Float by unnamed.CameraInfo::minFocusDistance

/** Inferred: the width of one zoom step, the tenths of a ratio that storeRanges builds the steps from. */
val unnamed.CameraInfo.zoomRatio: Float
    get() = 0.1f

/** The camera's description for the quick settings panel: its facing, its number among those of that facing, its zoom. */
fun unnamed.CameraInfo.toPanelInfo(index: Int): unnamed.CameraInfo2 {
    val info = unnamed.CameraInfo2(fpsRanges)
    info.id = id
    info.lensFacing = lensFacing
    info.exposureRange = exposureRange
    info.exposureStep = exposureStep
    info.fieldOfView = fieldOfView
    info.zoomRange = zoomRange
    info.hasFlash = hasFlash
    info.minFocusDistance = minFocusDistance
    info.videoSizes.addAll(videoSizes)
    info.physicalCameras.addAll(physicalCameras)
    info.facing = lensFacing.toByte()
    info.index = index
    info.maxZoom = (zoomRange?.upper as? Number)?.toFloat() ?: 0f
    return info
}

/**
 * Describes the device's cameras once capture runs: each camera (and its physical cameras) by camera key in the UI
 * state with its capabilities, and the zoom steps of each (storeRanges). The camera list the quick settings offer is
 * every camera found (inferred: no file shows a narrower choice), and the flip button shows with more than one.
 */
fun StreamerService.updateStreamerState() {
    @Suppress("UNCHECKED_CAST")
    val cameras = unnamed.CameraHelper.mapCamerasById(unnamed.CompatHelpers.listCameras(this), true) as LinkedHashMap<String, unnamed.CameraInfo>
    storeRanges(cameras)
    val infos = LinkedHashMap<String, unnamed.CameraInfo2>()
    val counts = HashMap<Int, Int>()
    for ((key, camera) in cameras) {
        val index = (counts[camera.lensFacing] ?: 0) + 1
        counts[camera.lensFacing] = index
        infos[key] = camera.toPanelInfo(index)
    }
    // The capabilities the quick settings read by camera key (the screen's getCameraDetails); inferred from what they read.
    @Suppress("UNCHECKED_CAST")
    val details = cameras.mapValues { (_, camera) ->
        unnamed.CameraDetails(camera.hasFlash, (camera.exposureRange ?: android.util.Range(0, 0)) as android.util.Range<Int>,
            camera.exposureStep, camera.minFocusDistance)
    }
    // Each camera's tap-lock flags (kept while the camera stays listed); the focus lock holds on a camera that focuses
    // manually (inferred: StatusFlags.enabled, read only by the focus lock, as a closest focus above 0).
    val flags = cameras.mapValues { (key, camera) -> uiFlow.value.settings[key] ?: unnamed.StatusFlags(camera.minFocusDistance > 0f, null) }
    // Inferred: the flip button (canFlip) shows when there is another camera to flip to.
    uiFlow.update {
        it.copy(cameraInfoMap = infos, cameraList = ArrayList(infos.keys), cameraDetails = details, canFlip = infos.size > 1,
            settings = flags)
    }
}

/**
 * Fills the layers shown per mode from the stored selections (what a full stop saved, PreviewOverlayPrefs) unless
 * this run has them already, then puts the current mode's image and web layers on the picture.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StreamerService.restoreStreams() {
    val store = getDataStore()
    // Filled once per service run (stopService clears them): a capture restart keeps the toggles made since.
    if (mainPinnedStreams.isEmpty()) for (mode in StreamerMode.entries) {
        val streamMode = mode.toStreamMode()
        mainPinnedStreams[mode] = LinkedHashSet(unnamed.PreviewOverlayPrefs.getLayerIds(store,
            imageLayerBox as io.objectbox.Box<com.dorsara.streamer.entity.ImageLayerConfig>, streamMode))
    }
    if (activeSessions.isEmpty()) for (mode in StreamerMode.entries) {
        val streamMode = mode.toStreamMode()
        activeSessions[mode] = LinkedHashSet(unnamed.PreviewOverlayPrefs.getWidgetIds(store,
            webLayerBox as io.objectbox.Box<com.dorsara.streamer.entity.WebLayerConfig>, streamMode))
    }
    val mode = uiFlow.value.mode
    updateMediaSources(mode)
    syncVideoListeners(mode)
    watchLayerChanges()
}

// ---- The camera description in the UI state (refreshState) ----

/** The time now on the platform clock (PlatformCompat picks it); the UI state stamps the camera refresh with it. */
fun unnamed.PlatformHelper.getCameraControls(): unnamed.TimeValue = currentTime()

/** The time now in milliseconds since the epoch, on the platform clock. */
fun unnamed.PlatformHelper.currentTimeMs(): Long = currentTime().instant.toEpochMilli()

/** The concurrent cameras' layout, their camera ids and the one in front, as the UI state carries them (LogConfig). */
var unnamed.LogConfig.direction: unnamed.ConcurrentCameraMode by unnamed.LogConfig::level

@Suppress("UNCHECKED_CAST")
val unnamed.LogConfig.renderers: java.util.ArrayList<Any?>
    get() = entries as java.util.ArrayList<Any?>

var unnamed.LogConfig.selectedSurface: String? by unnamed.LogConfig::tag

/** A concurrent-camera source's layout, its cameras by id and the camera in front. */
val ConcurrentVideoSource.cameraParams: unnamed.ConcurrentCameraMode by ConcurrentVideoSource::layoutMode

val ConcurrentVideoSource.surfaces: Map<String, unnamed.VideoFrameListener> by ConcurrentVideoSource::renderers2

val ConcurrentVideoSource.cameraId: String? by ConcurrentVideoSource::deviceId

/** A camera the streamer captures from (its camera id) and the size it captures at. */
val unnamed.FrameInfo.videoSource: String? by unnamed.FrameInfo::cameraId

val unnamed.FrameInfo.view: unnamed.Size2? by unnamed.FrameInfo::size

// ---- The active rows: the video filter and the talkback connection in use ----

/** One row looked up by id (none when the id is 0 or the row is gone). */
class ActiveRow<T>(private val rows: List<T>) {
    fun asFlow(): List<T> = rows
}

/** The stored video filters. */
class FilterStore(private val box: io.objectbox.Box<com.dorsara.streamer.entity.VideoFilterConfig>) {
    fun single(id: Long): ActiveRow<com.dorsara.streamer.entity.VideoFilterConfig> =
        ActiveRow(if (id == 0L) emptyList() else listOfNotNull(box.get(id)))
}

val StreamerService.filterStore: FilterStore
    get() = FilterStore(unnamed.Database.boxStore.boxFor(com.dorsara.streamer.entity.VideoFilterConfig::class.java))

/** Stores the filter with [uuid] as the one in use (the active row applyVideoFilter reads) and no other; null: none. */
fun StreamerService.selectVideoFilter(uuid: String?) {
    val box = unnamed.Database.boxStore.boxFor(com.dorsara.streamer.entity.VideoFilterConfig::class.java)
    val filters = box.all
    for (filter in filters) {
        filter.isActive = uuid != null && uuid == filter.uuid
    }
    box.put(filters)
}

/**
 * The talkback connection of [id]. The id is an incoming connection's (SettingsUtil.IncomingConnectionMeta), so the row
 * is read from the incoming connections' box whichever connection box asks.
 */
fun io.objectbox.Box<*>.single(id: Long): ActiveRow<com.dorsara.streamer.entity.IncomingConnection> =
    ActiveRow(if (id == 0L) emptyList() else
        listOfNotNull(unnamed.Database.boxStore.boxFor(com.dorsara.streamer.entity.IncomingConnection::class.java).get(id)))

// ---- A camera's manual-control profile (StatusFlags, by camera key in the UI state) ----

/** The white balance temperature chosen for the camera, 0..100 (65 until one is chosen). */
var unnamed.StatusFlags.temperature: Int by unnamed.StatusFlags::threshold

/** The manual focus, exposure and white balance flags (the locks applyCameraSettings restores from). */
var unnamed.StatusFlags.customFocus: Boolean by unnamed.StatusFlags::audioFocusLost

var unnamed.StatusFlags.customExposure: Boolean by unnamed.StatusFlags::waitingBlockLost

var unnamed.StatusFlags.customWhiteBalance: Boolean by unnamed.StatusFlags::audioEffectLost

/** The settings saved for the camera. */
var unnamed.StatusFlags.settings: unnamed.ColorCorrectionSettings? by unnamed.StatusFlags::listener

/** The profile's label for the screen: the locks in force (AFL, AEL, WBL). */
fun unnamed.StatusFlags.describe(): String = describeFlags()

/** The talkback connection's callbacks (player and indicator), made on the first attach; null without a talkback connection. */
private val talkbackCallbacks = java.util.WeakHashMap<StreamerService, unnamed.ConnectionCallbacks?>()

var StreamerService.connectionCallbacks: unnamed.ConnectionCallbacks?
    get() = synchronized(talkbackCallbacks) { talkbackCallbacks[this] }
    set(value) {
        synchronized(talkbackCallbacks) { talkbackCallbacks[this] = value }
    }

/** Puts restored capture settings on the source (applyDefaultSettings then has the running camera take them: setFocusMode()). */
fun VideoStreamBase.setFocusMode(settings: CaptureSettings) = setTransformConfig(settings)

/** A debug trace line (DebugLog.log). */
fun unnamed.DebugLog.d(vararg args: Any) = log(arrayOf(*args))

/** The recording's input device as the notification names it: its product name and type, or the config's source. */
fun describeRecordingDevice(config: android.media.AudioRecordingConfiguration, device: android.media.AudioDeviceInfo?): String {
    val info = device ?: config.audioDevice
    return if (info != null) "${info.productName} (${info.type})" else "source ${config.clientAudioSource}"
}

/** Whether the service has a capture running, so audio session changes concern it. */
fun StreamerService.isActive(): Boolean = isCaptureStarted()

/** Whether the service has stream connections; a service with connections is busy and isn't shut down when idle. */
class ConnectivityMonitor(private val service: unnamed.BaseStreamerService) {
    fun isConnected(): Boolean = service.connectionMap.isNotEmpty()
}

val StreamerService.connectivityMonitor: ConnectivityMonitor
    get() = ConnectivityMonitor(this)

// ---- The licence limits of a stream without a licence (handleDeviceList starts them; ConnectionFeatureGate) ----

/**
 * The nagged stream's time limit: at watermarkThreshold the watermark goes on the stream (a stream to a flagged
 * server keeps its test-stream overlay), at mustStopThreshold the licence state becomes MUST_STOP and the stream
 * stops. Cancelled with the stream (resetStreamState).
 */
suspend fun StreamerService.connectionCheck(flagged: Boolean) {
    kotlinx.coroutines.delay(unnamed.ConnectionFeatureGate.watermarkThreshold)
    if (!flagged) {
        currentAction = unnamed.NagState.WATERMARK
        applyOverlayMode(unnamed.OverlayMode.Watermark)
    }
    kotlinx.coroutines.delay(unnamed.ConnectionFeatureGate.mustStopThreshold - unnamed.ConnectionFeatureGate.watermarkThreshold)
    currentAction = unnamed.NagState.MUST_STOP
    applyOverlayMode(unnamed.NagState.MUST_STOP.toOverlayMode())
    stopStreaming()
}

/**
 * Inferred: in the trial (the stream-limit overlay) the stream-limit warning comes back on the screen every
 * replayRetention while the stream runs. Cancelled with the stream (resetStreamState).
 */
suspend fun StreamerService.overlayCheck() {
    while (true) {
        kotlinx.coroutines.delay(unnamed.ConnectionFeatureGate.replayRetention)
        if (overlayMode == unnamed.OverlayMode.EndlessMode) {
            uiFlow.update { it.copy(showStreamLimitWarn = true) }
        }
    }
}

// ---- Autostart: the stream starts by itself a few seconds after the service is ready (scheduleConnectionCheck) ----

/** The autostart switch (streaming_autostart). */
val unnamed.ConnectionFeatureGate.Companion.enabled: unnamed.BooleanPref
    get() = unnamed.ConnectionSettings.streamingAutostart

/** The autostart delay in seconds (streaming_autostart_delay). */
suspend fun unnamed.ConnectionFeatureGate.Companion.reconnectTimeoutSec(store: unnamed.SettingsDataStore): Int =
    unnamed.ConnectionSettings.streamingAutostartDelay.read(store)

/**
 * Autostart: waits until the capture can stream, counts [delaySec] seconds down on the screen (autostartCountdown;
 * cancelling the job stops it), then starts the stream.
 */
suspend fun checkConnections(delaySec: Int, service: StreamerService) {
    while (!service.canStart()) {
        kotlinx.coroutines.delay(500L)
    }
    try {
        for (left in delaySec downTo 1) {
            service.uiFlow.update { it.copy(autostartCountdown = left) }
            kotlinx.coroutines.delay(1000L)
        }
    } finally {
        service.uiFlow.update { it.copy(autostartCountdown = 0) }
    }
    service.startStreaming(false)
}

/**
 * A command to the service from its start intent: the notification's start action toggles the stream (its title
 * follows start/stop), other actions go to the event handling as they are.
 */
fun StreamerService.handleAction(action: unnamed.ActionBase) = dispatch(action)

// ---- The exposure fields as setZoomLevel sets them (auto exposure on with a compensation step) ----

/** Auto exposure on (CONTROL_AE_MODE_ON); off uses the exposure time and sensitivity below. */
var CaptureSettings.isCloudStorage: Boolean by CaptureSettings::autoMode

/** The manual exposure time (SENSOR_EXPOSURE_TIME), used while auto exposure is off. */
var CaptureSettings.downloadStatus: Long by CaptureSettings::timestamp

/** The manual sensitivity (SENSOR_SENSITIVITY), used while auto exposure is off. */
var CaptureSettings.cacheKey: Int by CaptureSettings::sequence

/** The exposure compensation step (CONTROL_AE_EXPOSURE_COMPENSATION) while auto exposure is on. */
var CaptureSettings.dataSize: Int by CaptureSettings::flags

/**
 * Inferred: once the stream stopped, a paused stream becomes standby (pausing is for a running stream; without one
 * enterPauseOrStandby picks standby); standby stays.
 */
suspend fun StreamerService.resolveStandbyState() {
    if (uiFlow.value.mode == StreamerMode.PAUSED) {
        changeScreenState(StreamerMode.STANDBY)
    }
}

/**
 * The adaptive frame-rate/bitrate monitor of the stream (the service's connectionManager), as the stream start
 * attaches it: it starts from the stream's video bitrate.
 */
class StreamHelper(private val service: StreamerService, private val monitor: unnamed.FrameRateMonitor) {
    /** The bitrate the monitor starts from: the video track's. */
    val options: Int
        get() = service.streamer?.videoSourceConfig?.bitrate ?: 0

    fun attach(streamer: unnamed.StreamerBase, initialBitrate: Int) = monitor.start(streamer, initialBitrate)
}

/** Null while no adaptive mode is set up (no monitor). */
val StreamerService.streamHelper: StreamHelper?
    get() = frameRateMonitor?.let { StreamHelper(this, it) }
