/*
 * Runs as a suspend task that prepares the muxer from muxerHost and framesHost with the audio and
 * video choices, then starts it and returns what startMuxer returns.
 */
package unnamed

class MuxerStarter(
    val muxerHost: MuxerHost,
    val framesHost: FrameSource,
    val useAudio: Boolean,
    val useVideo: Boolean,
    val onSampleCallback: SampleCallback,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(dst: TaskScope): Any? {
        MuxerSetup.prepareMuxer(
            muxerHost,
            framesHost,
            useAudio,
            useVideo
        )
        return MuxerSetup.startMuxer(
            muxerHost,
            framesHost,
            onSampleCallback,
            useVideo,
        )
    }
}
