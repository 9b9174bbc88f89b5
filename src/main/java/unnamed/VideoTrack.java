// The video renderer of the MediaSync player (AudioPlayerV23.mediaTrack): a VideoRenderer thread that decodes onto
// MediaSync's input surface and keeps how far (ms of media) it has written, which PlaybackSyncTask compares with the
// render position.
package unnamed;

public class VideoTrack extends VideoRenderer {
    /** Media time (ms) of the newest frame written to the decoder, counted from the first one written. */
    public long writtenPositionMs;
    /** Presentation time (ms) of the first frame written; -1 until then. */
    private long firstPositionMs = -1;

    // Inferred: each frame handed to the decoder moves the written position and the buffer's render clock on.
    @Override
    public void onBufferSubmitted() {
        Sample sample = this.pendingSample;
        if (sample == null) {
            return;
        }
        ScaledTime timing = (ScaledTime) sample.timing;
        long positionMs = timing.scaledEndTime(1000);
        if (this.firstPositionMs == -1) {
            this.firstPositionMs = positionMs;
        }
        this.writtenPositionMs = positionMs - this.firstPositionMs;
        this.currentBuffer.renderTimeSource.update(timing);
    }
}
