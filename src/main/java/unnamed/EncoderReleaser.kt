// Releases each audio encoder of a map it is given to (forEach): the encoders of a streamer build that failed.
package unnamed

import java.util.function.BiConsumer

@Suppress("UNUSED_PARAMETER")
class EncoderReleaser(kind: Byte) : BiConsumer<AudioCodec, AudioEncoder> {
    override fun accept(codec: AudioCodec, encoder: AudioEncoder) {
        encoder.release()
    }
}
