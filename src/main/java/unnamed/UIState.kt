// The streamer service's UI state as the streamer screen reads it (StreamerActivity.fetchState; StreamerActivity2
// calls it StreamerState): one immutable snapshot, replaced by a copy on every change.
package unnamed

import android.media.AudioDeviceInfo
import android.media.AudioRecordingConfiguration
import java.util.UUID

data class UIState(
    /** The service asks the screen to reload the streamer (ReloadDoneEvent clears it). */
    @JvmField val reloadRequested: Boolean = false,
    @JvmField val mode: StreamerMode = StreamerMode.MAIN,
    /** Limited mode: settings and some camera controls are locked. */
    @JvmField val limitedMode: Boolean = false,
    /** Onboarding screens still to show (OnboardingShownEvent clears them). */
    @JvmField val onboardingScreens: List<String> = emptyList(),
    @JvmField val showGrid: Boolean = false,
    @JvmField val showSafeMargins: Boolean = false,
    /** The aspect ratios the safe margins are drawn for ("1.78", ...). */
    @JvmField val frameRatios: Set<String> = emptySet(),
    /** The safe margin, in percent of the frame. */
    @JvmField val gridMode: Int = 5,
    @JvmField val showInclinometer: Boolean = false,
    @JvmField val showLocation: Boolean = false,
    @JvmField val showAudioLevel: Boolean = false,
    @JvmField val showProgress: Boolean = false,
    @JvmField val streaming: Boolean = false,
    /** The source is the screen (MediaProjection) rather than a camera. */
    @JvmField val screenCapture: Boolean = false,
    @JvmField val audioOnly: Boolean = false,
    @JvmField val muted: Boolean = false,
    @JvmField val canFlip: Boolean = false,
    /** Tally: the stream is on program / on preview in the production switcher. */
    @JvmField val onProgram: Boolean = false,
    @JvmField val onPreview: Boolean = false,
    /** Seconds left before autostart; 0 when no countdown runs. */
    @JvmField val autostartCountdown: Int = 0,
    @JvmField val statusText: String? = null,
    @JvmField val videoWidth: Int = 0,
    @JvmField val videoHeight: Int = 0,
    @JvmField val cameraId: String? = null,
    @JvmField val physicalCameraId: String? = null,
    @JvmField val cameraList: List<String>? = null,
    @JvmField val cameraInfoMap: Map<String, CameraInfo2>? = null,
    /** Each camera's capabilities, by CameraUtils.combinedId(camera id, physical camera id). */
    @JvmField val cameraDetails: Map<String, CameraDetails>? = null,
    @JvmField val cameraSettings: CameraSettingsState? = null,
    @JvmField val concurrentCamera: ConcurrentCameraState? = null,
    /** The number of zoom steps of the current camera (0: no zoom). */
    @JvmField val zoomSteps: Int = 0,
    @JvmField val maxZoom: Int = 0,
    @JvmField val torchOn: Boolean = false,
    /** Ids of the active image layers and web layers. */
    @JvmField val activeLayers: Set<Long> = emptySet(),
    @JvmField val activeWebLayers: Set<Long> = emptySet(),
    @JvmField val activeFilter: String? = null,
    /** Which audio effects are on, by effect type. */
    @JvmField val audioEffects: Map<UUID, Boolean>? = null,
    @JvmField val recordingConfig: AudioRecordingConfiguration? = null,
    @JvmField val recordingSource: AudioDeviceInfo? = null,
    @JvmField val audioDevice: AudioDeviceInfo? = null,
    @JvmField val audioDevices: Map<Int, AudioDeviceInfo>? = null,
    /** The audio input gain, a linear factor. */
    @JvmField val gain: Float = 1.0f,
    /** The service is starting or stopping: the screen's buttons then send nothing. */
    @JvmField val isBusy: Boolean = false,
    /** The running stream session, null when idle. */
    @JvmField val session: Any? = null,
)
