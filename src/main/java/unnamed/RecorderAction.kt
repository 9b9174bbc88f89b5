// The recorder settings screen's actions, handled one at a time by CodecCapabilityViewModel.
package unnamed

import android.content.Context
import android.net.Uri

sealed class RecorderAction {
    object ToggleMp4Record : RecorderAction()
    object ToggleSplitRecord : RecorderAction()
    object DismissDialogs : RecorderAction()
    object ClearSafPath : RecorderAction()

    /** Reads the cameras' sizes and the encoders' codecs, modes and profiles. */
    data class LoadCodecs(val context: Context) : RecorderAction()
    data class SelectCodec(val codecName: String) : RecorderAction()
    data class SelectSize(val size: Size2) : RecorderAction()
    data class SetDuration(val minutes: Int) : RecorderAction()
    data class SetSpace(val value: Int) : RecorderAction()
    data class SetPrefix(val value: String) : RecorderAction()
    data class SetAvcBitrateMode(val value: String) : RecorderAction()
    data class SetRecorderMode(val value: String) : RecorderAction()
    data class SetBitrate(val value: Int) : RecorderAction()
    data class SetHevcBitrateMode(val value: String) : RecorderAction()
    data class SetAvcProfile(val value: String) : RecorderAction()
    data class SetHevcProfile(val value: String) : RecorderAction()
    object ToggleCustomRecorder : RecorderAction()
    object ToggleOverlays : RecorderAction()

    /** The folder the user picked for recordings (a SAF tree). */
    data class PickSafPath(val context: Context, val uri: Uri) : RecorderAction()
}
