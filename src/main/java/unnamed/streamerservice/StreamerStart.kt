// Making the service's streamer on a preview surface (startStreaming with a surface, as startRenderer and renderOverlay
// call it): the builder's tracks become the streamer's encoders, the stored camera and the other cameras its sources
// (CameraHelper's camera list), then video and audio capture start. Also the service's steps around it that no
// merged part declares.
package unnamed.streamerservice

import android.os.Build
import android.util.Log
import android.view.Surface
import com.dorsara.streamer.App
import com.dorsara.streamer.StreamerService
import unnamed.CameraConfig
import unnamed.CameraHelper
import unnamed.CameraInfo
import unnamed.CompatHelpers
import unnamed.ConcurrentCameraMode
import unnamed.FrameInfo
import unnamed.FrameListener
import unnamed.ServiceState
import unnamed.Size2
import unnamed.ThreadRole
import unnamed.VideoStreamer
import unnamed.VideoTrackInfo
import kotlinx.coroutines.flow.update

/**
 * Builds the streamer for the preview [surface] of [surfaceSize] (with the video and display rotations), makes it the
 * service's streamer and starts its capture: video when a video track was built, audio through the Bluetooth route
 * when that is on. A builder that is not valid (no context or listener) makes no streamer.
 */
suspend fun StreamerService.startStreaming(surface: Surface?, surfaceSize: Size2?, videoRotation: Int, displayRotation: Int) {
    val builder = buildStreamer()
    if (!builder.isValid()) {
        return
    }
    // Inferred: the UI state's radio mode (audio only: the stream starts once audio capture runs, isCaptureStarted)
    // follows the setting buildStreamer read; no file shows where the service set it.
    val radioMode = scope().getPreference(unnamed.AudioSettings.radioModePref.key, unnamed.AudioSettings.radioModePref.defaultValue)
    uiFlow.update { it.copy(isRadioMode = radioMode) }
    val created = VideoStreamer()
    created.context = this
    created.connectionManager = this
    // The connection hub; every output role's frame source is shared with it.
    created.streamer = FrameListener(this)
    created.registerEncoderState(ThreadRole.MAIN)

    // Audio: the configured track and its encoders (Opus and AAC as the tracks need them).
    created.audioSourceConfig = builder.audioConfig
    created.audioCodecConfigs = builder.build()

    // Video: the main track, the remote preview's (TUNER), the recorder's (RECORD) and the NDI fallback's (LOW).
    val videoTrack = builder.videoConfig
    if (videoTrack != null) {
        created.videoSourceConfig = videoTrack
        created.videoMimeType = videoTrack.mimeType
        created.streamer.sourceInfo = videoTrack
        created.setEncoderCodec(ThreadRole.MAIN, createEncoder(videoTrack))
        builder.defaultVideo?.let { created.setEncoderCodec(ThreadRole.TUNER, createEncoder(it)) }
        builder.recorderTrack?.let { created.setEncoderCodec(ThreadRole.RECORD, createEncoder(it)) }
        builder.fallbackConfig?.let { created.setEncoderCodec(ThreadRole.LOW, createEncoder(it)) }
    }
    // WebRTC connections take their own frame source (with Opus audio) when one is stored.
    if (builder.preferOpus) {
        created.registerEncoderState(ThreadRole.WEBRTC)
    }
    created.setHttpHeaders(builder.userAgent, builder.httpUserAgent, builder.userAgent, builder.appName)

    // The cameras: the stored one first (it is opened), then the others the source can switch to.
    val store = scope()
    val cameras = CompatHelpers.listCameras(this)
    val camera = if (cameras.isEmpty()) null else CameraConfig.findCamera(store, cameras)
    audioLevel = camera
    if (videoTrack != null && camera != null && videoTrack.videoSize != null) {
        val concurrentMode = CameraConfig.readConcurrentCameraMode(store)
        // Cameras offer landscape sizes: a portrait stream (width and height swapped by buildStreamer) captures the
        // landscape size of the same frame.
        val streamSize = videoTrack.videoSize
        val frameSize = if (streamSize.height > streamSize.width) Size2(streamSize.height, streamSize.width) else streamSize
        val fpsRange = CameraConfig.readFpsRange(store)
        // With concurrent cameras, the stored pair (host made the active one, then guest) where the device runs the two
        // together; else (and when it can't: inferred, as parseConcurrentCameraList falls back) the stored camera first
        // (it is made the active one), then the others the source can switch to.
        val pair = if (concurrentMode == ConcurrentCameraMode.OFF) ArrayList<Any?>() else CameraHelper.addConcurrentCameras(this,
            builder, cameras, frameSize, CameraConfig.concurrentCamFps.read(store).toFloatOrNull() ?: 30f,
            CameraConfig.concurrentCamHost.read(store), CameraConfig.concurrentCamGuest.read(store))
        if (pair.isEmpty()) {
            CameraHelper.addDefaultCameras(builder, cameras, camera, frameSize, fpsRange)
        }
        created.layers = builder.frames
        created.url = builder.activeCameraId ?: camera.id
        created.streamKey = builder.activePhysicalId
        created.videoMode = concurrentMode
    } else {
        created.layers = ArrayList()
        created.videoMode = ConcurrentCameraMode.OFF
    }
    // Adaptive bitrate (adaptive_bitrate: 1 logarithmic descend, 2 ladder ascend, 3 hybrid, 0 off) with the adaptive
    // frame rate switch: the monitor the stream start attaches (streamHelper); none while it is off.
    val abrMode = unnamed.IntParser.parseOrDefault(0, unnamed.BitrateModeTable.adaptiveBitrate.read(store))
    connectionManager = unnamed.FrameRateMonitor.create(15, camera, abrMode,
        unnamed.BitrateModeTable.adaptiveFps.read(store), CameraConfig.readFpsRange(store))
    // How long a failed connection waits before its retry (reconnect / reconnect_timeout_sec), as UvcService reads it.
    connectTimeoutMs = unnamed.uvcservice.StreamSettings.readReconnectDelay(store)

    created.audioConfig = cameraSettings
    created.surface = surface
    created.filter = surfaceSize
    created.setVideoRotation(videoRotation)
    created.setDisplayRotation(displayRotation)
    lastOrientationX = videoRotation
    lastOrientation = displayRotation

    streamer = created
    onStreamerBuilt()
    if (created.videoCodecs.containsKey(ThreadRole.MAIN) && created.layers.isNotEmpty()) {
        created.startVideoCapture()
        // With the SEI timecode on, the video encoder writes it (ImageRenderer, at the track's frame rate); the NTP
        // sync's offset reaches it through syncClock.
        if (unnamed.ConnectionSettings.metadataSeiTimecode.read(store)) {
            created.videoEncoder?.imageRenderer = unnamed.ImageRenderer().also { it.frameRate = videoTrack!!.frameRate }
        }
    }
    // Auto-rotate (adjust_stream_orientation): the rotation sensor turns the stream, registered as the ResumeAction
    // branch does. Inferred: setOrientation's guard (isStereo && isAudioActive while live) is this setting with
    // live_rotation_mode "1" (lock), which holds the stream's rotation while live.
    rotationSensorEnabled = CameraConfig.adjustStreamOrientation.read(store)
    isStereo = rotationSensorEnabled
    isAudioActive = CameraConfig.liveRotationMode.read(store) == "1"
    sensorManager = getSystemService(android.hardware.SensorManager::class.java)
    if (rotationSensorEnabled && !sensorSuppressed) {
        sensorManager?.getDefaultSensor(android.hardware.Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
            sensorManager?.registerListener(this, it, android.hardware.SensorManager.SENSOR_DELAY_UI)
        }
    }
    // Audio capture: through a Bluetooth communication device (API 31+) or Bluetooth SCO when that is on, else at once.
    if (Build.VERSION.SDK_INT >= 31) {
        routeBluetoothAudio(created)
    } else {
        registerScoReceiver(created)
    }
}

/** The MediaCodec encoder of a video track (ApiClient's video encoder builder); null when none could be made. */
private fun createEncoder(track: VideoTrackInfo): unnamed.VideoEncoder? {
    val encoder = unnamed.ApiClient(track, 20.toByte()).createVideoEncoder()
    if (encoder == null) {
        Log.e("StreamerBuilder", "Build failed: can't create video encoder for $track")
    }
    return encoder
}

/** The step the service's preview went through last (transitionTo), per service. */
private val serviceStates = java.util.WeakHashMap<StreamerService, ServiceState>()

val StreamerService.serviceState: ServiceState
    get() = synchronized(serviceStates) { serviceStates[this] } ?: ServiceState.IDLE

/**
 * Records the step the service's preview reached: SURFACE_READY once a streamer runs on the attached surface, IDLE
 * once the preview is taken down (resetPreviewState).
 */
fun StreamerService.transitionTo(state: ServiceState) {
    Log.d("StreamerService", "state ${serviceState} -> $state")
    synchronized(serviceStates) { serviceStates[this] = state }
}

/** Before the service stops its capture: the preview goes back to waiting for a surface. */
fun StreamerService.resetPreviewState() = transitionTo(ServiceState.IDLE)

/** The app's task queue under the name the stream start uses (App.submitTask). */
fun App.dispatch(task: unnamed.ValueCallback) = submitTask(task)

/**
 * After restartPipeline (kind 3 of DownloadBlock): waits until the restarted capture can stream again, then takes the
 * UI state's restart flags (connection monitoring, microphones) down.
 */
suspend fun watchRestart(service: StreamerService) {
    while (!service.canStart()) {
        kotlinx.coroutines.delay(500L)
    }
    service.uiFlow.update { it.copy(connectionMonitoring = false, isMicrophonesEnabled = false) }
}

/**
 * The task the stream start queues on the app (StreamStartEvent(1, null, 1)): inferred, like the launcher's licence
 * check but unforced, so a started stream has its licence confirmed at most once per check interval.
 */
@Suppress("UNUSED_PARAMETER")
operator fun unnamed.StreamStartEvent.invoke(arity: Int, completion: kotlin.coroutines.Continuation<*>?, kind: Byte): unnamed.ValueCallback =
    unnamed.ValueCallback { continuation ->
        @Suppress("UNCHECKED_CAST")
        unnamed.StreamerSettings().activate(false, continuation as kotlin.coroutines.Continuation<Any?>)
    }

/** Of a broadcast that ends: the part of it spent recording to a file, in milliseconds. */
val StreamerService.pendingMillis: Long by StreamerService::recordingDurationMs

/**
 * Inferred: a finished broadcast is written to the app's event log (its length, the part recorded, the camera); the
 * app's task queue runs it after showIdle has reset the start time.
 */
fun StreamerService.saveSessionStats(camera: CameraInfo?, durationMs: Long, lastCheckMs: Long, recordedMs: Long) {
    unnamed.AppLog.log(
        "Broadcast finished: ${durationMs / 1000} s, recorded ${recordedMs / 1000} s, camera ${camera?.id ?: "none"}" +
            if (lastCheckMs > 0L) ", last check at $lastCheckMs" else ""
    )
}

/** Hands the camera's next capture result to the service (the camera locks read focus, exposure and gains from it). */
fun VideoStreamer.addCameraListener(service: StreamerService) {
    videoEncoder?.callbackHandler = service.streamerCallback
}

/**
 * Inferred: the trusted-time sync (NTP) the video's clock overlay uses starts once a screen shows the preview; with
 * [restart] a running sync is replaced, else one already running is kept.
 */
suspend fun StreamerService.changeSyncPath(restart: Boolean) {
    if (restart || ntpSync == null) {
        startNtpSync()
    }
}

/** The service's UI state under the name refreshState reads the camera profiles by. */
class ServiceStateHolder(val stateFlow: kotlinx.coroutines.flow.MutableStateFlow<unnamed.StreamerUiState>)

val StreamerService.stateHolder: ServiceStateHolder
    get() = ServiceStateHolder(uiStateFlow)

/** Each camera's manual-control profile (its locks), by camera key. */
val unnamed.StreamerUiState.clockRate: Map<String, unnamed.StatusFlags> by unnamed.StreamerUiState::cameraProfiles

/** The profile's label: which locks it holds. */
fun unnamed.StatusFlags.displayName(): String = describeFlags()

/** The overlay configuration a SetOverlayConfigAction put on the streamer and on its video source. */
private val streamerOverlays = java.util.WeakHashMap<Any, Any?>()

var VideoStreamer.overlay: Any?
    get() = synchronized(streamerOverlays) { streamerOverlays[this] }
    set(value) {
        synchronized(streamerOverlays) { streamerOverlays[this] = value }
    }

var unnamed.VideoStreamBase.overlay: Any?
    get() = synchronized(streamerOverlays) { streamerOverlays[this] }
    set(value) {
        synchronized(streamerOverlays) { streamerOverlays[this] = value }
    }

/**
 * The capture settings the camera source saved for its current camera (restored when it switches back to it); null
 * drops them, so a reset of the manual controls is not undone by a camera switch.
 */
var unnamed.VideoStreamBase.pendingCapture: unnamed.ColorCorrectionSettings?
    get() {
        val source = this as? unnamed.Camera2VideoSource ?: return null
        return source.savedSettings[FrameInfo.makeKey(source.cameraId, source.physicalId)]
    }
    set(value) {
        val source = this as? unnamed.Camera2VideoSource ?: return
        val key = FrameInfo.makeKey(source.cameraId, source.physicalId)
        if (value == null) source.savedSettings.remove(key) else source.savedSettings[key] = value
    }

/** The streamer's connections as the screen's connection switch sees them. */
class StreamerConnections(private val streamer: unnamed.StreamerBase) {
    /**
     * [connectionId] names a stored connection. Switching it off releases the streamer's connection made for it (the
     * service's connection map gives the stored connection of each, by the streamer's own id), as the service releases
     * one; on creates the stored connection, as the stream start creates each one.
     */
    suspend fun setEnabled(connectionId: Int, enabled: Boolean) {
        if (!enabled) {
            val manager = streamer.connectionManager ?: return
            manager.connectionMap.filterValues { it.id == connectionId.toLong() }.keys.forEach(manager::releaseConnection)
        } else {
            val stored = unnamed.StreamerUtils.boxStore.boxFor(com.dorsara.streamer.entity.Connection::class.java)
                .get(connectionId.toLong()) ?: return
            streamer.connectionManager?.createConnection(stored)
        }
    }
}

val unnamed.StreamerBase.connections: StreamerConnections
    get() = StreamerConnections(this)

/** Shows what the running camera captures: its camera, capture size and fps range, and the stream's video track. */
object CameraInfoNotice {
    @Suppress("UNUSED_PARAMETER")
    fun show(service: StreamerService, store: unnamed.SettingsDataStore, videoStreamer: VideoStreamer) {
        val source = videoStreamer.videoEncoder as? unnamed.Camera2VideoSource
        val frame = source?.cameraInfo
        val text = StringBuilder()
        text.append("Camera ").append(FrameInfo.makeKey(videoStreamer.streamUrl, videoStreamer.streamName) ?: "-")
        if (frame != null) {
            text.append(", ").append(frame.size?.width).append("x").append(frame.size?.height)
            frame.position?.let { text.append(", ").append(it.column).append("-").append(it.row).append(" fps") }
        }
        videoStreamer.videoSourceConfig?.let { text.append("\n").append(it.toString()) }
        service.showMessage(0, text.toString())
    }
}

/** The recording indicator of the screens (the UI state's recorderRunning). */
fun StreamerService.updateRecordingState(running: Boolean) {
    mutableUiState.update { it.copy(recorderRunning = running) }
}

/**
 * Inferred: with capture running, no autostart scheduled and no connection, a device the tuner lets the remote
 * management control starts its remote sync (polling the remote API for commands), unless that already runs.
 */
suspend fun StreamerService.serviceWork() {
    val tuner = streamerSettings.findTuner() ?: return
    if (!tuner.isRemoteControlled() || uiFlow.value.remoteSyncActive) {
        return
    }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { startRemoteSync() }
}

/**
 * The service's mode under the audio names its mute sync reads it by (StreamerService imports this as AudioState and
 * reads the UI state's mode). Inferred from the mute sync: after the base toggled the mute, a live mode goes to MUTED
 * and a muted one back to MAIN, so STANDBY (the audio about to stand by) is the live MAIN mode and PLAY_BACK (the
 * audio about to play again) is MUTED. UNKNOWN is no mode: the service's mode starts at MAIN, so it never matches.
 */
object AudioModes {
    val STANDBY: unnamed.StreamerMode = unnamed.StreamerMode.MAIN
    val PLAY_BACK: unnamed.StreamerMode = unnamed.StreamerMode.MUTED
    val UNKNOWN: unnamed.StreamerMode? = null
}
