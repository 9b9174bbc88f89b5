// Gives each frame source of a map it is given to (forEach) the streamer's buffering timeout, in milliseconds.
package unnamed

import java.util.function.BiConsumer

@Suppress("UNUSED_PARAMETER")
class SinkConfigurer(private val timeoutMs: Int, kind: Byte) : BiConsumer<ThreadRole, FrameSource> {
    override fun accept(role: ThreadRole, sink: FrameSource) {
        sink.bufferTimeoutMs = timeoutMs
    }
}
