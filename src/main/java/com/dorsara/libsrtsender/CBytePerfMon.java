package com.dorsara.libsrtsender;

/**
 * SRT sender statistics (the fields of libsrt's CBytePerfMon that the app reads), filled by
 * SrtSender.getSrtStats. Readers and the filling call hold {@link #lock} so that one read sees
 * the values of one update.
 */
public class CBytePerfMon {
    public final Object lock = new Object();

    /** packets dropped by the sender in the last interval */
    public int pktSndDrop;
    /** bytes sent, retransmitted and dropped by the sender */
    public long byteSent;
    public long byteRetrans;
    public long byteSndDrop;
    /** round trip time in milliseconds */
    public double msRTT;
    /** estimated link bandwidth in Mbit/s */
    public double mbpsBandwidth;
    /** packets and bytes sent, retransmissions not counted */
    public long pktSentUnique;
    public long byteSentUnique;
    /** clients connected to this socket (listener mode) */
    public int clientCount;
}
