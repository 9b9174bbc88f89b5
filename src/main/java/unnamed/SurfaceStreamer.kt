// The streamer of UvcService: a StreamerBase whose video comes from a surface the service draws the USB camera's
// frames on (VideoCapture), under the names UvcService.buildStreamer sets it up by.
package unnamed

import android.view.Surface

class SurfaceStreamer : StreamerBase() {
    /** The frame source of each output role (MAIN, WEBRTC, ...): the base's encoderStates. */
    val sinks: java.util.HashMap<ThreadRole, FrameSource> by this::encoderStates

    /** The connection hub the sinks are shared with (the base's streamer, a FrameListener). */
    var renderer: FrameListener? by this::streamer

    /** The service that gets the streamer's callbacks. */
    var listener: ConnectionManager? by this::connectionManager

    var audioEncoders: java.util.HashMap<AudioCodec, AudioEncoder> by this::audioCodecConfigs

    var audioConfig: AudioTrackInfo? by this::audioSourceConfig

    var videoConfig: VideoTrackInfo?
        get() = videoSourceConfig
        set(value) {
            videoSourceConfig = value
            videoMimeType = value?.mimeType
        }

    /** The video encoder of each output role: the base's videoCodecs. */
    val videoEncoders: java.util.HashMap<ThreadRole, VideoEncoder> by this::videoCodecs

    /** The running surface capture; null until buildStreamer starts it. */
    var videoCapture: VideoCapture?
        get() = videoEncoder as? VideoCapture
        set(value) {
            videoEncoder = value
        }

    /** The preview surface and its size, handed to the capture (none for the UVC service, which draws its own preview). */
    var displaySurface: Surface? = null
        private set
    var displaySize: Size2? = null
        private set

    /** The encoder of a role; a null encoder is ignored (setEncoderCodec). */
    fun addVideoEncoder(role: ThreadRole, encoder: VideoEncoder?) = setEncoderCodec(role, encoder)

    /** Drops a role's output: its frame source here and in the connection hub. */
    fun removeSink(role: ThreadRole) {
        encoderStates.remove(role)
        streamer?.streamConfigs?.remove(role)
    }

    fun setUserAgents(userAgent: String?, flashVer: String?, ytProject: String?, mpegtsName: String?) =
        setHttpHeaders(userAgent, flashVer, ytProject, mpegtsName)

    fun setDisplaySurface(surface: Surface?, size: Size2?) {
        displaySurface = surface
        displaySize = size
        videoCapture?.setOutputSurface(surface, size)
    }

    /** Starts the role's encoder on the capture (its codec callbacks on a thread of their own). */
    fun attachCapture(capture: VideoCapture, role: ThreadRole) = startVideoEncoder(capture, role)
}

/** The connection hub of a SurfaceStreamer, before it knows its service (UvcService sets listener after validation). */
fun SinkRenderer(): FrameListener = FrameListener(null)
