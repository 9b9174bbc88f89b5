package unnamed;

// Timecode SEI generator of the video encoder: the frame rate written into the rewritten SPS/VPS timing, the count
// the SPS parse reports, the trusted-clock offset and the capture timestamp of the current frame.
public final class ImageRenderer {
    public float frameRate;
    public int parsedCount;
    public final ClockOffset offset = new ClockOffset();
    /** Capture timestamp of the latest camera frame (SurfaceTexture time base, ns). */
    public long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
