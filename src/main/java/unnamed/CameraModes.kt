// The quick settings' camera choices: each stored value (R.array.awb_mode_values,
// R.array.antibanding_mode_values) to the camera2 constant it stands for.
package unnamed

import android.hardware.camera2.CameraMetadata

object CameraModes {
    /** "0".."8": CONTROL_AWB_MODE_OFF, AUTO, INCANDESCENT, FLUORESCENT, WARM_FLUORESCENT, DAYLIGHT, CLOUDY_DAYLIGHT, TWILIGHT, SHADE. */
    @JvmField
    val awbModes: Map<String, Int> = linkedMapOf(
        "0" to CameraMetadata.CONTROL_AWB_MODE_OFF,
        "1" to CameraMetadata.CONTROL_AWB_MODE_AUTO,
        "2" to CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT,
        "3" to CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT,
        "4" to CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT,
        "5" to CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT,
        "6" to CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT,
        "7" to CameraMetadata.CONTROL_AWB_MODE_TWILIGHT,
        "8" to CameraMetadata.CONTROL_AWB_MODE_SHADE,
    )

    /** "0".."3": CONTROL_AE_ANTIBANDING_MODE_OFF, 50HZ, 60HZ, AUTO. */
    @JvmField
    val antibandingModes: Map<String, Int> = linkedMapOf(
        "0" to CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_OFF,
        "1" to CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_50HZ,
        "2" to CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_60HZ,
        "3" to CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO,
    )
}
