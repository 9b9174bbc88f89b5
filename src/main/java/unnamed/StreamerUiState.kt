// The streaming service's UI state: one immutable snapshot that BaseStreamerService publishes through uiStateFlow
// and the streamer screens read (bj4, UIState and StreamerState are its other names). Replaced by a copy on every change.
package unnamed

import android.media.AudioDeviceInfo
import android.media.AudioRecordingConfiguration
import android.util.Size
import java.util.UUID

/**
 * The first 44 fields are in the order of the shrunk build (a, b, ... R): the mask copy [copy] (BaseStreamerService
 * calls it bj4.a) takes a value for each, and a set bit keeps the field of the source state (bit i of mask1 for
 * field i, bit i - 32 of mask2 for the fields from 32 on). The fields after them are carried over by the mask copy.
 * Other names the readers use are properties below; the shrunk names are in unnamed.basestreamerservice.
 */
data class StreamerUiState(
    /** Audio-only (radio) mode: recordings and connections carry audio alone; no camera controls. (a) */
    @JvmField val isRadioMode: Boolean = false,
    /** Each camera's frame-rate ranges, by camera id; kept when the state is reset after a release. (b) */
    @JvmField val cameraInfoMap: Map<String, CameraInfo2>? = null,
    /** The streamer's mode (main, standby, paused, muted). (c) */
    @JvmField val mode: StreamerMode = StreamerMode.MAIN,
    /** Onboarding screens still to show (OnboardingShownEvent clears them). (d) */
    @JvmField val onboardingScreens: List<String> = emptyList(),
    /** The aspect ratios the safe margins are drawn for ("1.78", ...). (e) */
    @JvmField val frameRatios: Set<String> = emptySet(),
    /** A broadcast is on (connections are being made or run). (f) */
    @JvmField val streaming: Boolean = false,
    /** The audio input is muted. (g) */
    @JvmField val muted: Boolean = false,
    /** (h) */
    @JvmField val cameraId: String? = null,
    /** (i) */
    @JvmField val physicalCameraId: String? = null,
    /** (j) */
    @JvmField val cameraList: List<String>? = null,
    /** Each camera's capabilities, by CameraUtils.combinedId(camera id, physical camera id). (k) */
    @JvmField val cameraDetails: Map<String, CameraDetails>? = null,
    /** (l) */
    @JvmField val cameraSettings: CameraSettingsState? = null,
    /** (m) */
    @JvmField val concurrentCamera: ConcurrentCameraState? = null,
    /** Ids of the active image layers. (n) */
    @JvmField val activeLayers: Set<Long> = emptySet(),
    /** Ids of the active web layers. (o) */
    @JvmField val activeWebLayers: Set<Long> = emptySet(),
    /** (p) */
    @JvmField val showGrid: Boolean = false,
    /** (q) */
    @JvmField val showSafeMargins: Boolean = false,
    /** The safe margin, in percent of the frame. (r) */
    @JvmField val gridMode: Int = 5,
    /** Status line of the camera: the locked auto modes (StatusFlags.describeFlags). (s) */
    @JvmField val statusText: String? = null,
    /** (t) */
    @JvmField val activeFilter: String? = null,
    /** Which audio effects are on, by effect type. (u) */
    @JvmField val audioEffects: Map<UUID, Boolean>? = null,
    /** The running stream session, null when idle. (v) */
    @JvmField val session: Any? = null,
    /** Audio input devices offered for selection, by id as a decimal string (AudioDeviceNames.getInputDevices). (w) */
    @JvmField val audioDevices: Map<String, AudioDeviceInfo>? = null,
    /** Latest recording configuration of the audio input (API 29+). (x) */
    @JvmField val recordingConfig: AudioRecordingConfiguration? = null,
    /** Current communication device. (y) */
    @JvmField val recordingSource: AudioDeviceInfo? = null,
    /** Input devices the audio capture reports (API 29+). (z) */
    @JvmField val inputDevices: List<*>? = null,
    /** Audio device the user selected; null for normal routing. (A) */
    @JvmField val preferredAudioDevice: AudioDeviceInfo? = null,
    /** The audio input gain, a linear factor (read from the settings). (B) */
    @JvmField val gain: Float = 1.0f,
    /** The service is starting or stopping: the screen's buttons then send nothing. Cleared with [streaming]. (C) */
    @JvmField val isBusy: Boolean = false,
    /** (D) */
    @JvmField val showInclinometer: Boolean = false,
    /** (E) */
    @JvmField val showLocation: Boolean = false,
    /** (F) */
    @JvmField val showAudioLevel: Boolean = false,
    /** The service asks the screen to reload the streamer (ReloadDoneEvent clears it). (G) */
    @JvmField val reloadRequested: Boolean = false,
    /** Limited mode: settings and some camera controls are locked. (H) */
    @JvmField val limitedMode: Boolean = false,
    /** The source is the screen (MediaProjection) rather than a camera. (I) */
    @JvmField val screenCapture: Boolean = false,
    /** (J) */
    @JvmField val canFlip: Boolean = false,
    /** The video frame size; null before the first camera opens. (K) */
    @JvmField val videoSize: Size? = null,
    /** The number of zoom steps of the current camera (0: no zoom). (L) */
    @JvmField val zoomSteps: Int = 0,
    /** (M) */
    @JvmField val torchOn: Boolean = false,
    /** Tally: the stream is on program in the production switcher (cleared when the broadcast stops). (N) */
    @JvmField val onProgram: Boolean = false,
    /** Tally: the stream is on preview (cleared when the broadcast stops). (O) */
    @JvmField val onPreview: Boolean = false,
    /** (P) */
    @JvmField val showProgress: Boolean = false,
    /** Seconds left before autostart; 0 when no countdown runs. (Q) */
    @JvmField val autostartCountdown: Int = 0,
    /** The bars the overlay draws (StreamerCoroutine's list). (R) */
    @JvmField val overlayBars: List<Any?> = emptyList(),
    /** The stream-limit warning shows (endless mode). */
    @JvmField val showStreamLimitWarn: Boolean = false,
    @JvmField val connectionMonitoring: Boolean = false,
    @JvmField val isMicrophonesEnabled: Boolean = false,
    /** The start was deferred (shouldDeferStart). */
    @JvmField val startDeferred: Boolean = false,
    @JvmField val remoteSyncActive: Boolean = false,
    @JvmField val scheduledJobActive: Boolean = false,
    @JvmField val canStartStream: Boolean = false,
    /** Uuids of the image layers the service found. */
    @JvmField val sources: Set<String> = emptySet(),
    @JvmField val audioState: AudioState? = null,
    @JvmField val cameraParams: Any? = null,
    @JvmField val targetResolution: Any? = null,
    @JvmField val canDisableAec: String? = null,
    @JvmField val alertPending: Boolean = false,
    @JvmField val promptPending: Boolean = false,
    @JvmField val submitState: Any? = null,
    @JvmField val recorderRunning: Boolean = false,
    /** The camera lock flags, by CameraHelper.cameraKey. */
    @JvmField val settings: Map<String, StatusFlags> = emptyMap(),
    @JvmField val controlBarHideMs: Long = 0L,
    @JvmField val cameraInUseMessage: String? = null,
    /** A USB (UVC) camera is open and streams its frames (UvcService). */
    @JvmField val cameraActive: Boolean = false,
) {
    // ---- the names other readers use for the same fields ----

    val audioOnly: Boolean get() = isRadioMode
    val isStreaming: Boolean get() = streaming
    val isBroadcastOn: Boolean get() = streaming
    val isAudioMuted: Boolean get() = muted
    val screenState: StreamerMode get() = mode
    val layerMode: StreamerMode get() = mode
    val pauseState: StreamerMode get() = mode
    val isGridVisible: Boolean get() = showGrid
    val isOverlayVisible: Boolean get() = showSafeMargins
    val showSafeArea: Boolean get() = showSafeMargins
    val isHorizonVisible: Boolean get() = showInclinometer
    val showHorizon: Boolean get() = showInclinometer
    val visibleIndicators: Set<String> get() = frameRatios
    val indicatorLayout: Int get() = gridMode
    val cameraProfileLabel: String? get() = statusText
    val activeVideoFilterUuid: String? get() = activeFilter
    val streamUrl: String? get() = cameraId
    val streamName: String? get() = physicalCameraId
    val videoConfig: CameraSettingsState? get() = cameraSettings
    val currentResolution: ConcurrentCameraState? get() = concurrentCamera
    val audioReady: Boolean get() = torchOn
    val audioRouteCount: Int get() = zoomSteps
    val maxZoom: Int get() = zoomSteps
    val videoListeners: Set<Long> get() = activeLayers
    val audioDevice: AudioDeviceInfo? get() = preferredAudioDevice
    val cameraProfiles: Map<String, StatusFlags> get() = settings
    val listener: Map<String, StatusFlags> get() = settings

    /** The video frame width; 0 before the first camera opens. */
    val videoWidth: Int get() = videoSize?.width ?: 0

    /** The video frame height; 0 before the first camera opens. */
    val videoHeight: Int get() = videoSize?.height ?: 0

    companion object {
        /** The mask copy: Kotlin calls it a (BaseStreamerService: bj4.a(state, ..., mask1, mask2)), Java StreamerUiState.copy(state, ..., mask1, mask2). */
        @JvmStatic
        @JvmName("copy")
        @Suppress("UNCHECKED_CAST")
        fun a(
            state: StreamerUiState,
            isRadioMode: Boolean,
            cameraInfoMap: Any?,
            mode: Any?,
            onboardingScreens: Any?,
            frameRatios: Any?,
            streaming: Boolean,
            muted: Boolean,
            cameraId: Any?,
            physicalCameraId: Any?,
            cameraList: Any?,
            cameraDetails: Any?,
            cameraSettings: Any?,
            concurrentCamera: Any?,
            activeLayers: Any?,
            activeWebLayers: Any?,
            showGrid: Boolean,
            showSafeMargins: Boolean,
            gridMode: Int,
            statusText: Any?,
            activeFilter: Any?,
            audioEffects: Any?,
            session: Any?,
            audioDevices: Any?,
            recordingConfig: Any?,
            recordingSource: Any?,
            inputDevices: Any?,
            preferredAudioDevice: Any?,
            gain: Float,
            isBusy: Boolean,
            showInclinometer: Boolean,
            showLocation: Boolean,
            showAudioLevel: Boolean,
            reloadRequested: Boolean,
            limitedMode: Boolean,
            screenCapture: Boolean,
            canFlip: Boolean,
            videoSize: Any?,
            zoomSteps: Int,
            torchOn: Boolean,
            onProgram: Boolean,
            onPreview: Boolean,
            showProgress: Boolean,
            autostartCountdown: Int,
            overlayBars: Any?,
            mask1: Int,
            mask2: Int,
        ): StreamerUiState = StreamerUiState(
            if (mask1 and (1 shl 0) != 0) state.isRadioMode else isRadioMode,
            if (mask1 and (1 shl 1) != 0) state.cameraInfoMap else cameraInfoMap as Map<String, CameraInfo2>?,
            if (mask1 and (1 shl 2) != 0) state.mode else mode as StreamerMode,
            if (mask1 and (1 shl 3) != 0) state.onboardingScreens else onboardingScreens as List<String>,
            if (mask1 and (1 shl 4) != 0) state.frameRatios else frameRatios as Set<String>,
            if (mask1 and (1 shl 5) != 0) state.streaming else streaming,
            if (mask1 and (1 shl 6) != 0) state.muted else muted,
            if (mask1 and (1 shl 7) != 0) state.cameraId else cameraId as String?,
            if (mask1 and (1 shl 8) != 0) state.physicalCameraId else physicalCameraId as String?,
            if (mask1 and (1 shl 9) != 0) state.cameraList else cameraList as List<String>?,
            if (mask1 and (1 shl 10) != 0) state.cameraDetails else cameraDetails as Map<String, CameraDetails>?,
            if (mask1 and (1 shl 11) != 0) state.cameraSettings else cameraSettings as CameraSettingsState?,
            if (mask1 and (1 shl 12) != 0) state.concurrentCamera else concurrentCamera as ConcurrentCameraState?,
            if (mask1 and (1 shl 13) != 0) state.activeLayers else activeLayers as Set<Long>,
            if (mask1 and (1 shl 14) != 0) state.activeWebLayers else activeWebLayers as Set<Long>,
            if (mask1 and (1 shl 15) != 0) state.showGrid else showGrid,
            if (mask1 and (1 shl 16) != 0) state.showSafeMargins else showSafeMargins,
            if (mask1 and (1 shl 17) != 0) state.gridMode else gridMode,
            if (mask1 and (1 shl 18) != 0) state.statusText else statusText as String?,
            if (mask1 and (1 shl 19) != 0) state.activeFilter else activeFilter as String?,
            if (mask1 and (1 shl 20) != 0) state.audioEffects else audioEffects as Map<UUID, Boolean>?,
            if (mask1 and (1 shl 21) != 0) state.session else session,
            if (mask1 and (1 shl 22) != 0) state.audioDevices else audioDevices as Map<String, AudioDeviceInfo>?,
            if (mask1 and (1 shl 23) != 0) state.recordingConfig else recordingConfig as AudioRecordingConfiguration?,
            if (mask1 and (1 shl 24) != 0) state.recordingSource else recordingSource as AudioDeviceInfo?,
            if (mask1 and (1 shl 25) != 0) state.inputDevices else inputDevices as List<*>?,
            if (mask1 and (1 shl 26) != 0) state.preferredAudioDevice else preferredAudioDevice as AudioDeviceInfo?,
            if (mask1 and (1 shl 27) != 0) state.gain else gain,
            if (mask1 and (1 shl 28) != 0) state.isBusy else isBusy,
            if (mask1 and (1 shl 29) != 0) state.showInclinometer else showInclinometer,
            if (mask1 and (1 shl 30) != 0) state.showLocation else showLocation,
            if (mask1 and (1 shl 31) != 0) state.showAudioLevel else showAudioLevel,
            if (mask2 and (1 shl 0) != 0) state.reloadRequested else reloadRequested,
            if (mask2 and (1 shl 1) != 0) state.limitedMode else limitedMode,
            if (mask2 and (1 shl 2) != 0) state.screenCapture else screenCapture,
            if (mask2 and (1 shl 3) != 0) state.canFlip else canFlip,
            if (mask2 and (1 shl 4) != 0) state.videoSize else videoSize as Size?,
            if (mask2 and (1 shl 5) != 0) state.zoomSteps else zoomSteps,
            if (mask2 and (1 shl 6) != 0) state.torchOn else torchOn,
            if (mask2 and (1 shl 7) != 0) state.onProgram else onProgram,
            if (mask2 and (1 shl 8) != 0) state.onPreview else onPreview,
            if (mask2 and (1 shl 9) != 0) state.showProgress else showProgress,
            if (mask2 and (1 shl 10) != 0) state.autostartCountdown else autostartCountdown,
            if (mask2 and (1 shl 11) != 0) state.overlayBars else overlayBars as List<Any?>,
            state.showStreamLimitWarn,
            state.connectionMonitoring,
            state.isMicrophonesEnabled,
            state.startDeferred,
            state.remoteSyncActive,
            state.scheduledJobActive,
            state.canStartStream,
            state.sources,
            state.audioState,
            state.cameraParams,
            state.targetResolution,
            state.canDisableAec,
            state.alertPending,
            state.promptPending,
            state.submitState,
            state.recorderRunning,
            state.settings,
            state.controlBarHideMs,
            state.cameraInUseMessage,
            state.cameraActive,
        )
    }
}
