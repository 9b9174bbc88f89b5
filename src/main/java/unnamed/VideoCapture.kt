// The video source of UvcService's SurfaceStreamer: each role's encoder takes its frames from an input surface
// (MediaCodec surface input) that the service's GL thread draws the USB camera's frames on.
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.util.Log
import android.view.Surface

class VideoCapture(listener: ConnectionManager?) : VideoStreamBase(listener) {
    /** The encoders' input surfaces, by role; filled by start. */
    val inputSurfaces = java.util.HashMap<ThreadRole, Surface>()

    /** Adds a role's frame source (the WEBRTC output shares the MAIN encoder's frames). */
    fun addSink(role: ThreadRole, sink: FrameSource?) = addSurfaceConfig(role, sink)

    fun start(context: Context?, deviceId: String?, streamName: String?) = prepare(context, deviceId, streamName)

    /** Configures every attached encoder (attachCapture) for surface input and starts it. */
    override fun prepare(context: Context?, hostname: String?, port: String?) {
        this.context = context
        try {
            for ((role, value) in textureBindings) {
                val encoder = value as VideoEncoder
                val codec = encoder.codec ?: continue
                codec.configure(encoder.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                inputSurfaces[role as ThreadRole] = codec.createInputSurface()
                codec.start()
            }
            setState(EncoderState.STARTED)
        } catch (e: Exception) {
            Log.e("VideoCapture", Log.getStackTraceString(e))
            setState(if (e is MediaCodec.CodecException) EncoderState.ENCODER_FAIL else EncoderState.FAILED)
        }
    }

    /** Stops the capture: the input surfaces go. */
    override fun start2() {
        inputSurfaces.values.forEach { it.release() }
        inputSurfaces.clear()
        setState(EncoderState.STOPPED)
    }
}
