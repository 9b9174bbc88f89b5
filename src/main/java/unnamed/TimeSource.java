// A stream buffer's media clock as the talkback sync tasks read it (StreamBuffer.mediaTimeSource/renderTimeSource):
// the time of one frame (a ScaledTime), read at any scale from its start (getTime) or with its offset (getEndTime).
package unnamed;

public class TimeSource {
    private volatile ScaledTime time;

    /** Makes this frame's time the current one. */
    public void update(ScaledTime time) {
        this.time = time;
    }

    /** The current frame's time, or null before the first update. */
    public ScaledTime current() {
        return this.time;
    }

    /** The current time at this scale (units per second); 0 before the first update. */
    public long getTime(int scale) {
        ScaledTime time = current();
        return time == null ? 0L : time.scaledTime(scale);
    }

    /** The current time with its offset (the presentation time) at this scale; 0 before the first update. */
    public long getEndTime(int scale) {
        ScaledTime time = current();
        return time == null ? 0L : time.scaledEndTime(scale);
    }
}
