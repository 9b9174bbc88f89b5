package unnamed

import unnamed.StringPref as DownloadRequest

object UvcConfig {

    val uvcCameraEnabled: BooleanPref = BooleanPref(
        key = "uvc_camera",
        defaultValue = false
    )

    val uvcCameraFormat: DownloadRequest = DownloadRequest(
        key = "uvc_camera_format",
        defaultValue = "1"
    )

    val uvcCameraFrameWidth: IntPref = IntPref(
        key = "uvc_camera_frame_width",
        defaultValue = 640
    )

    val uvcCameraFrameHeight: IntPref = IntPref(
        key = "uvc_camera_frame_height",
        defaultValue = 480
    )

    val uvcCameraFps: IntPref = IntPref(
        key = "uvc_camera_fps",
        defaultValue = 30
    )

    /**
     * Format "0" maps to index 4. Any other stored value, including the default "1", maps to index
     * 6.
     */
    suspend fun StreamerConfig.chooseFormatIndex(): Int {
        val formatValue = uvcCameraFormat.value(this)

        val formatIndex = if (formatValue == "0") {
            4
        } else {
            6
        }

        return formatIndex
    }

    /** The UVC format descriptor subtype to ask the camera for (chooseFormatIndex of the stored format). */
    suspend fun readFormatSubtype(store: StreamerConfig): Int = store.chooseFormatIndex()

    /** The stored UVC frame width, height and rate, under the names UvcService reads them by. */
    val widthPref: IntPref get() = uvcCameraFrameWidth

    val heightPref: IntPref get() = uvcCameraFrameHeight

    val frameRatePref: IntPref get() = uvcCameraFps
}
