// Statistics of a WebRTC sender, read from the worker's stats JSON.
package unnamed;

/**
 * Value holder for six send counters: audio and video bytes sent, totals sent and totals lost.
 * Equality, hash and text form cover every field, so two snapshots compare by content.
 */
public final class RtcStats {
    public int audioBytesSent;
    public int audioSentTotal;
    public int audioLostTotal;
    public int videoBytesSent;
    public int videoSentTotal;
    public int videoLostTotal;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RtcStats)) {
            return false;
        }
        RtcStats o = (RtcStats) other;
        // Equal only when all six counters match; any other type, including null, gives false
        // through the instanceof check.
        return audioBytesSent == o.audioBytesSent && audioSentTotal == o.audioSentTotal && audioLostTotal == o.audioLostTotal
                && videoBytesSent == o.videoBytesSent && videoSentTotal == o.videoSentTotal && videoLostTotal == o.videoLostTotal;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, wrapping on int overflow; e.g.
        // fields 1,0,0,0,0,0 give 1*31^5 = 28629151.
        int h = audioBytesSent;
        h = h * 31 + audioSentTotal;
        h = h * 31 + audioLostTotal;
        h = h * 31 + videoBytesSent;
        h = h * 31 + videoSentTotal;
        return h * 31 + videoLostTotal;
    }

    @Override
    public String toString() {
        return "RtcStats(audioBytesSent=" + audioBytesSent + ", audioSentTotal=" + audioSentTotal + ", audioLostTotal="
                + audioLostTotal + ", videoBytesSent=" + videoBytesSent + ", videoSentTotal=" + videoSentTotal
                + ", videoLostTotal=" + videoLostTotal + ")";
    }
}
