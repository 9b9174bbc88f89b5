// The streamer screen's camera key helper: the same key CameraHelper.cameraKey makes.
package unnamed

import android.text.TextUtils

object CameraUtils {
    /** One key for a camera and its physical camera: "id", or "id:physicalId" when there is one. */
    @JvmStatic
    fun combinedId(cameraId: String?, physicalCameraId: String?): String? =
        if (TextUtils.isEmpty(physicalCameraId)) cameraId else "$cameraId:$physicalCameraId"
}
