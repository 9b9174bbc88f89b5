// Base of the streamer's senders (RTMP, SRT/RIST, NDI, WebRTC): the start code put before NAL units, and the
// per-protocol statistics and stop call, which each sender overrides for its own protocol.
package unnamed;

import com.dorsara.libsrtsender.CBytePerfMon;
import com.dorsara.libsrtsender.RistStatsSenderPeer;

public abstract class BaseSender {
    /** Annex B start code put before each NAL unit. */
    public static final byte[] START_CODE = {0, 0, 0, 1};

    /** WebRTC statistics; null for the other protocols. */
    public RtcStats getStats() {
        return null;
    }

    /** Stops the sender's work; senders that stop through stop() (SRT/RIST, NDI) are stopped by it. */
    public void cancel() {
        stop();
    }

    /** Stops an SRT/RIST or NDI sender's thread; the other senders stop through cancel(). */
    public void stop() {
    }

    /** NDI statistics; null for the other protocols. */
    public SenderStatus snapshot() {
        return null;
    }

    /** RIST statistics; null for the other protocols. */
    public RistStatsSenderPeer getRistStats() {
        return null;
    }

    /** RIST statistics as StreamerBase reads them. */
    public RistStatsSenderPeer getRistPeer() {
        return getRistStats();
    }

    /** SRT statistics; null for the other protocols. */
    public CBytePerfMon getPerfMon() {
        return null;
    }

    /** RTMP statistics (bytes sent, video and audio frames dropped); null for the other protocols. */
    public FrameTimings getFrameTimings() {
        return null;
    }
}
