// A bitrate change the stream conditioner (FrameRateMonitor) made: when, and the bitrate set.
package unnamed;

public final class FrameSample {
    /** System.currentTimeMillis() of the change. */
    public final long time;
    /** The video bitrate set, in bits per second. */
    public final long bitrate;

    public FrameSample(long time, long bitrate) {
        this.time = time;
        this.bitrate = bitrate;
    }
}
