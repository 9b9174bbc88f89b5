// One snapshot of an SRT sender's statistics, copied from its CBytePerfMon under the monitor's lock.
package unnamed;

public final class PerfStats {
    public int pktSndDrop;
    public long byteSent;
    public long byteRetrans;
    public long byteSndDrop;
    public double msRTT;
    public double mbpsBandwidth;
    public long pktSentUnique;
    public long byteSentUnique;
    public int clientCount;
}
