// Builder of a video encoder for a track (config): hands on to ApiClient's video encoder builder (kind 20).
package unnamed

@Suppress("UNUSED_PARAMETER")
class VideoEncoderFactory(private val kind: Byte, flag: Boolean) {
    var config: VideoTrackInfo? = null

    /** The MediaCodec encoder of config; null when none could be made. */
    fun create(): VideoEncoder? = ApiClient(config, kind).createVideoEncoder()
}
