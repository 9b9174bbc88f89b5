// Base of the streamer's senders (RTMP, SRT/RIST, NDI, WebRTC): the start code put before NAL units, and the
// per-protocol statistics and stop call, which each sender overrides for its own protocol.
package unnamed;

public abstract class BaseSender {
    /** Annex B start code put before each NAL unit. */
    public static final byte[] START_CODE = {0, 0, 0, 1};

    /** WebRTC statistics; null for the other protocols. */
    public RtcStats getStats() {
        return null;
    }

    /** Stops the sender's work; a sender without a running task has nothing to stop. */
    public void cancel() {
    }
}
