// The fields StreamerService.handleEvent reads from the screen events that are its actions (ServiceActions.kt), under the branch's names.
package unnamed.streamerservice

import unnamed.AntibandingEvent
import unnamed.AudioDeviceEvent
import unnamed.DualCameraId
import unnamed.ExposureEvent
import unnamed.SetCustomWhiteBalance
import unnamed.ZoomEvent

/** FlipAction's physical camera id (DualCameraId.physicalCameraId). */
val DualCameraId.flags: String? get() = physicalCameraId

/** SetWhiteBalanceTemperatureAction's 0..100 temperature (SetCustomWhiteBalance.factor). */
val SetCustomWhiteBalance.value: Int get() = factor

/** SetAntibandingAction's antibanding mode (AntibandingEvent.mode). */
val AntibandingEvent.value: Int get() = mode

/** SetZoomIndexAction's zoom step index (ZoomEvent.progress, the zoom bar's position). */
val ZoomEvent.index: Int get() = progress

/** UpdatePreferenceAction's audio input (AudioDeviceEvent.device). */
val AudioDeviceEvent.value: Any? get() = device

/** SetZoomLevelAction's exposure compensation step (ExposureEvent.exposure). */
val ExposureEvent.level: Int get() = exposure
