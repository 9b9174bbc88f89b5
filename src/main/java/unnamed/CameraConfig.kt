/*
 * Holds the camera and streaming settings as preference objects, each with a string key and a
 * default, plus suspend helpers that read them through a SettingsDataStore and turn the stored
 * values into typed results. String-valued modes become enums or fixed sizes. Numeric pairs are
 * range-checked and fall back to defaults or null. The saved camera id is matched against a
 * caller-supplied list.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.StringPref as DownloadRequest

object CameraConfig {
    val camList = DownloadRequest(key = "cam_list", defaultValue = "0")

    val subCamerasList = DownloadRequest(key = "sub_cameras_list", defaultValue = "")

    val streamWidth = IntPref(key = "stream_width", defaultValue = 1280)
    val streamHeight = IntPref(key = "stream_height", defaultValue = 720)

    /**
     * Built only from the defaults, 1280x720, never from stored values; readStreamSize returns it
     * as the fallback.
     */
    val defaultStreamSize get() = Size2(streamWidth.defaultValue, streamHeight.defaultValue)

    /**
     * A default of -1 for either bound makes readFpsRange return null.
     */
    val fpsRangeMin = IntPref(key = "fps_range_min", defaultValue = -1)
    val fpsRangeMax = IntPref(key = "fps_range_max", defaultValue = -1)

    val defaultFpsRange get() = GridPosition(fpsRangeMin.defaultValue, fpsRangeMax.defaultValue)

    val videoOrientation =
        DownloadRequest(key = "video_orientation", defaultValue = "0")

    val adjustStreamOrientation =
        BooleanPref(key = "adjust_stream_orientation", defaultValue = false)

    val liveRotationMode =
        DownloadRequest(key = "live_rotation_mode", defaultValue = "0")

    val picturesAsPreviewed =
        BooleanPref(key = "pictures_as_previewed", defaultValue = false)

    val concurrentCameraMode =
        DownloadRequest(key = "concurrent_camera_mode", defaultValue = "0")

    val concurrentCamSet =
        DownloadRequest(key = "concurrent_cam_set", defaultValue = "-1")

    val concurrentCamHost =
        DownloadRequest(key = "concurrent_cam_host", defaultValue = "-1")

    val concurrentCamGuest =
        DownloadRequest(key = "concurrent_cam_guest", defaultValue = "-1")

    val concurrentCamVideoOrientation =
        DownloadRequest(key = "concurrent_cam_video_orientation", defaultValue = "0")

    val concurrentCamVideoSize =
        DownloadRequest(key = "concurrent_cam_video_size", defaultValue = "720")

    val concurrentCamFps =
        DownloadRequest(key = "concurrent_cam_fps", defaultValue = "30")

    /**
     * Each key is a stored string value, and it maps to the same number as an Int.
     */
    val stabilizationModeMap =
        mapOf("-1" to -1,
            "0" to 0,
            "1" to 1)
    
    val videoStabilizationMode = DownloadRequest(key = "video_stabilization_mode",
        defaultValue = "-1")

    val videoStabilizationModeMap =
        mapOf("-1" to -1,
            "0" to 0,
            "1" to 1)
    
    val opticalStabilizationMode = DownloadRequest(key = "optical_stabilization_mode",
        defaultValue = "-1")
    
    val noiseReductionModeMap =
        mapOf("-1" to -1,
            "0" to 0,
            "1" to 1,
            "2" to 2,
            "3" to 3)

    val noiseReductionMode = DownloadRequest(key = "noise_reduction_mode",
        defaultValue = "-1")
    
    // --- suspend functions

    suspend fun getConcurrentCameraMode(scope: SettingsDataStore) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only "1" and "2" select a mode; any other stored string, including the "0" default,
            // gives OFF. Below Android R the setting is not read at all.
            when (concurrentCameraMode.fetch(scope)) {
                "1" -> ConcurrentCameraMode.PICTURE_IN_PICTURE
                "2" -> ConcurrentCameraMode.SIDE_BY_SIDE
                else -> ConcurrentCameraMode.OFF
            }
        } else ConcurrentCameraMode.OFF

    /**
     * Only the exact string "1080" gives 1920x1080; the "720" default or any other value gives
     * 1280x720.
     */
    suspend fun getConcurrentCamVideoSize(scope: SettingsDataStore) =
        if (concurrentCamVideoSize.fetch(scope) == "1080") Size2(1920, 1080)
        else Size2(1280, 720)

    suspend fun readStreamSize(scope: SettingsDataStore): Size2 {
        val width = streamWidth.read(scope)
        val height = streamHeight.read(scope)
        // Both sizes fall back together when either dimension is zero or negative; e.g. 1920 and 0
        // gives 1280x720, not 1920x720.
        return if (width > 0 && height > 0) Size2(width, height) else defaultStreamSize
    }

    suspend fun readFpsRange(scope: SettingsDataStore): GridPosition? {
        val min = fpsRangeMin.read(scope)
        val max = fpsRangeMax.read(scope)
        // Each bound must lie in 0..999; e.g. the -1 defaults give null, while 15 and 30 give
        // GridPosition(15, 30).
        return if (min < 0 || max < 0 || min >= 1000 || max >= 1000) null
        else GridPosition(min, max)
    }

    /** Returns the camera whose id is saved in [camList], or else the first of [cameras]. */
    suspend fun findCamera(scope: SettingsDataStore, cameras: ArrayList<CameraInfo>?): CameraInfo? {
        val camId = camList.fetch(scope)
        // An empty saved id skips the search and goes straight to the fallback.
        val foundCamera = if (cameras != null && !TextUtils.isEmpty(camId)) {
            cameras.find { it.id == camId }
        } else null
        // The result is null only when the list is null or empty.
        return foundCamera ?: cameras?.firstOrNull()
    }
}
