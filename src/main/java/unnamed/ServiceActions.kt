// Actions that the streaming service handles in StreamerService.handleEvent; each carries only the values the service reads.
package unnamed

import android.content.Intent

data object ResumeAction : ActionBase(21.toByte())

data object PauseAction : ActionBase(21.toByte())

data class HandleIntentAction(@JvmField val intent: Intent) : ActionBase(21.toByte())

data object ToggleStreamAction : ActionBase(21.toByte())

data object StandbyAction : ActionBase(21.toByte())

data object StopStreamAction : ActionBase(21.toByte())

/** New overlay for the video streamer and its current video stream; null removes it. */
data class SetOverlayConfigAction(@JvmField val overlay: Any?) : ActionBase(21.toByte())

data class ResizeAction(@JvmField val width: Int, @JvmField val height: Int) : ActionBase(21.toByte())

data object StopAction : ActionBase(21.toByte())

/** Any camera interaction; it restarts the idle shutdown timer. */
data object CameraAction : ActionBase(21.toByte())

/** Switch to another camera; flags names the physical camera of a logical one, if any. */
data class FlipAction(@JvmField val cameraId: String?, @JvmField val flags: String?) : ActionBase(21.toByte())

data class SelectSourceAction(@JvmField val sourceId: Int) : ActionBase(21.toByte())

/** White balance mode as a CONTROL_AWB_MODE value; the activity sends it as [AwbModeEvent]. */
typealias SetWhiteBalanceModeAction = AwbModeEvent

/** White balance temperature on a 0..100 scale. */
data class SetWhiteBalanceTemperatureAction(@JvmField val value: Int) : ActionBase(21.toByte())

data class SetZoomLevelAction(@JvmField val level: Int) : ActionBase(21.toByte())

/** Antibanding as a CONTROL_AE_ANTIBANDING_MODE value. */
data class SetAntibandingAction(@JvmField val value: Int) : ActionBase(21.toByte())

/** Auto exposure on or off, and the exposure compensation used while it is on. */
data class SetExposureAction(@JvmField val mode: Boolean, @JvmField val compensation: Int) : ActionBase(21.toByte())

data object ResetCaptureSettingsAction : ActionBase(21.toByte())

data object AutoFocusAction : ActionBase(21.toByte())

data class SetZoomRatioAction(@JvmField val ratio: Float) : ActionBase(21.toByte())

/** One zoom step in or out; the activity sends it as [StepZoomEvent]. */
typealias StepZoomAction = StepZoomEvent

data class SetZoomIndexAction(@JvmField val index: Int) : ActionBase(21.toByte())

data object RefreshSourcesAction : ActionBase(21.toByte())

/** Microphone gain; the activity sends it as [GainEvent]. */
typealias SetGainAction = GainEvent

data class UpdatePreferenceAction(@JvmField val value: Any?) : ActionBase(21.toByte())

data class ToggleConnectionAction(@JvmField val connectionId: Int, @JvmField val enabled: Boolean) : ActionBase(21.toByte())

data object ShowCameraInfoAction : ActionBase(21.toByte())

data class ToggleLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

data class ToggleWebLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

data class RemoveLayerAction(@JvmField val layerId: Long) : ActionBase(21.toByte())

data object DismissNoticeAction : ActionBase(21.toByte())

data object DismissAlertAction : ActionBase(21.toByte())

data object DismissPromptAction : ActionBase(21.toByte())

data class SetShowGridAction(@JvmField val enabled: Boolean) : ActionBase(21.toByte())

data class SetShowHorizonAction(@JvmField val enabled: Boolean) : ActionBase(21.toByte())

data class SetShowAudioLevelAction(@JvmField val enabled: Boolean) : ActionBase(21.toByte())

data class SetShowSafeAreaAction(@JvmField val enabled: Boolean) : ActionBase(21.toByte())

data object SplitRecordingAction : ActionBase(21.toByte())

data object StartRecordingAction : ActionBase(21.toByte())

data object SubmitKeyAction : ActionBase(21.toByte())

data object StopRecordingAction : ActionBase(21.toByte())
