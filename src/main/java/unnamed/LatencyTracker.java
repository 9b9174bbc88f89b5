// Measures how many bytes of one stream buffer arrive over a span of media time (state 1 idle, 2 armed, 3 counting,
// 4 done) and how far the buffer's newest sample is ahead of the one being played.
package unnamed;

public final class LatencyTracker {
    public final StreamBuffer owner;
    public int state = 1;
    public long byteCount;
    /** Media time (ms) of the first counted sample. */
    public long startTime;
    /** Target span (ms) while armed, the measured span once done. */
    public long duration;
    public long startNanos;
    public long endNanos;
    /** Added to the measured buffer level (ms). */
    public long offset;
    /** Last measured buffer level (ms). */
    public long bufferLevel;

    public LatencyTracker(StreamBuffer owner) {
        this.owner = owner;
    }
}
