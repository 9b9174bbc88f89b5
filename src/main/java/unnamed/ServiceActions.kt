// Actions that the streaming service handles in StreamerService.handleEvent; each carries only the values the service reads.
package unnamed

import android.content.Intent

data object ResumeAction : ActionBase(21.toByte())

data object PauseAction : ActionBase(21.toByte())

data class HandleIntentAction(@JvmField val intent: Intent) : ActionBase(21.toByte())

data object ToggleStreamAction : ActionBase(21.toByte())

/** Pause or standby on or off (enterPauseOrStandby picks by the mode); the activity's pause button sends it as [PauseEvent]. */
typealias StandbyAction = PauseEvent

data object StopStreamAction : ActionBase(21.toByte())

/** New overlay for the video streamer and its current video stream; null removes it. */
data class SetOverlayConfigAction(@JvmField val overlay: Any?) : ActionBase(21.toByte())

data class ResizeAction(@JvmField val width: Int, @JvmField val height: Int) : ActionBase(21.toByte())

data object StopAction : ActionBase(21.toByte())

/**
 * Inferred: the screen opens the app settings (its settings button sends it as [SettingsOpenedEvent]); the service
 * starts its idle countdown again, so it shuts down after the idle time if no screen comes back.
 */
typealias CameraAction = SettingsOpenedEvent

/**
 * Switch to another camera; flags names the physical camera of a logical one, if any. A null camera id switches to the
 * next camera (flipCamera). The quick settings' camera choice sends it as [CameraSelectEvent] (the camera id and
 * physical camera id of DualCameraId), the flip button as [CameraFlipEvent] (no camera id).
 */
typealias FlipAction = DualCameraId

data class SelectSourceAction(@JvmField val sourceId: Int) : ActionBase(21.toByte())

/** White balance mode as a CONTROL_AWB_MODE value; the activity sends it as [AwbModeEvent]. */
typealias SetWhiteBalanceModeAction = AwbModeEvent

/** White balance temperature on a 0..100 scale; the quick settings' temperature bar sends it as [ColorTemperatureEvent]. */
typealias SetWhiteBalanceTemperatureAction = SetCustomWhiteBalance

/**
 * Auto exposure on with this exposure compensation step (setZoomLevel sets the compensation, auto exposure on and the
 * manual exposure time and ISO cleared, as an exposure change does: applyVideoChange); the quick settings' exposure bar
 * sends it as [ExposureEvent].
 */
typealias SetZoomLevelAction = ExposureEvent

/** Antibanding as a CONTROL_AE_ANTIBANDING_MODE value; the quick settings send it as [AntibandingEvent]. */
typealias SetAntibandingAction = AntibandingEvent

/** Auto exposure on or off, and the exposure compensation used while it is on. */
data class SetExposureAction(@JvmField val mode: Boolean, @JvmField val compensation: Int) : ActionBase(21.toByte())

data object ResetCaptureSettingsAction : ActionBase(21.toByte())

data object AutoFocusAction : ActionBase(21.toByte())

data class SetZoomRatioAction(@JvmField val ratio: Float) : ActionBase(21.toByte())

/** One zoom step in or out; the activity sends it as [StepZoomEvent]. */
typealias StepZoomAction = StepZoomEvent

/** The index of the camera's zoom step; the quick settings' zoom bar (its position is the published zoomIndex) sends it as [ZoomEvent]. */
typealias SetZoomIndexAction = ZoomEvent

data object RefreshSourcesAction : ActionBase(21.toByte())

/** Microphone gain; the activity sends it as [GainEvent]. */
typealias SetGainAction = GainEvent

/**
 * The preferred audio input (null: the normal routing); the quick settings' audio input choice and the removal of the
 * preferred device (AudioDeviceListener) send it as [AudioDeviceEvent].
 */
typealias UpdatePreferenceAction = AudioDeviceEvent

data class ToggleConnectionAction(@JvmField val connectionId: Int, @JvmField val enabled: Boolean) : ActionBase(21.toByte())

data object ShowCameraInfoAction : ActionBase(21.toByte())

data class ToggleLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

data class ToggleWebLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

data class RemoveLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

/** The status message was shown (it is cleared); the activity sends it as [MessageShownEvent]. */
typealias DismissNoticeAction = MessageShownEvent

data object DismissAlertAction : ActionBase(21.toByte())

data object DismissPromptAction : ActionBase(21.toByte())

data class SetShowGridAction(@JvmField val enabled: Boolean) : ActionBase(21.toByte())

/** The quick settings' other display switches; the activity sends them as [InclinometerEvent], [AudioMeterEvent] and [SafeMarginsEvent]. */
typealias SetShowHorizonAction = InclinometerEvent

typealias SetShowAudioLevelAction = AudioMeterEvent

typealias SetShowSafeAreaAction = SafeMarginsEvent

data object SplitRecordingAction : ActionBase(21.toByte())

data object StartRecordingAction : ActionBase(21.toByte())

data object SubmitKeyAction : ActionBase(21.toByte())

data object StopRecordingAction : ActionBase(21.toByte())
