// Clock of a video encoder's output (VideoEncoderCallback.pool): rebases the codec's presentation times onto the system clock (see SeiSampleWriter).
package unnamed;

public class FramePool {
    /** The rebased time of the last frame, in µs of System.nanoTime; 0 before the first frame. */
    public long currentTimeUs;
    /** The codec presentation time of the last frame, in µs. */
    public long lastPresentationUs;
}
