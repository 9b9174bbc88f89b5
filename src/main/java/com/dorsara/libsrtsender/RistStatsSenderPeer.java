package com.dorsara.libsrtsender;

/**
 * RIST sender peer statistics (librist's rist_stats_sender_peer), filled by
 * SrtSender.getRistStatsSenderPeer. Readers and the filling call hold {@link #lock}.
 */
public class RistStatsSenderPeer {
    public final Object lock = new Object();

    /** packets sent */
    public long sent;
    /** packets retransmitted */
    public long retransmitted;
    /** link quality in percent */
    public double quality;
    /** round trip time in milliseconds */
    public int rtt;
}
