// A snapshot of the drop counters the stream conditioner (FrameRateMonitor) takes: when, and the video and audio counts.
package unnamed;

/**
 * The drop counters summed over the watched connections at one check. FrameRateMonitor reads them as
 * timestamp/primary/secondary, the bitrate steppers as time/videoDropCount/audioDropCount: both names hold the
 * same values.
 */
public final class TimeSample {
    /** System.currentTimeMillis() of the snapshot. */
    public final long time;
    public final long timestamp;
    /** Video frames dropped so far. */
    public final long videoDropCount;
    public final long primary;
    /** Audio frames dropped so far. */
    public final long audioDropCount;
    public final long secondary;

    public TimeSample(long time, long videoDropCount, long audioDropCount) {
        this.time = time;
        this.timestamp = time;
        this.videoDropCount = videoDropCount;
        this.primary = videoDropCount;
        this.audioDropCount = audioDropCount;
        this.secondary = audioDropCount;
    }
}
