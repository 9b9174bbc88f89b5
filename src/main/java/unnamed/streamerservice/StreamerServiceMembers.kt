// Members StreamerService calls that the service holds under other names (capture state, capture settings).
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import kotlinx.coroutines.flow.update
import unnamed.EncoderState
import unnamed.VideoStreamer

/** The camera capture's lifecycle state (the video source's capture state). */
val StreamerService.state: EncoderState
    get() = videoCaptureState

val StreamerService.captureState: EncoderState
    get() = videoCaptureState

/**
 * Puts the service's current camera settings on the video streamer: stored for the next capture start and handed to
 * the running video source; the UI state shows the new settings.
 */
fun StreamerService.applyCaptureSettings() {
    val videoStreamer = streamer as? VideoStreamer ?: return
    val settings = cameraSettings
    videoStreamer.audioConfig = settings
    videoStreamer.videoEncoder?.setTransformConfig(settings)
    mutableUiState.update { it.copy(cameraSettings = settings) }
}

/** The running camera's id and physical camera id, the two parts of a camera key. */
fun VideoStreamer.cameraId(): String? = streamUrl

fun VideoStreamer.captureMode(): String? = streamName

/** The camera's zoom ratio range (CONTROL_ZOOM_RATIO_RANGE). */
@Suppress("UNCHECKED_CAST")
val unnamed.CameraInfo.range: android.util.Range<Float>
    get() = zoomRange as android.util.Range<Float>
