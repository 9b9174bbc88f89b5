// One stream a talkback (SLDP) server advertises: its id, codec, kind (0 video, 1 audio), bitrate and bandwidth,
// and for video its size. Sets of them are ordered by size, then bandwidth, then id, so floor() finds the largest
// stream that fits a bandwidth limit.
package unnamed;

import android.util.Size;

public final class StreamInfo implements Comparable<StreamInfo> {
    /** 0 video, 1 audio. */
    public final int kind;
    public final int id;
    public String codec;
    /** A readable description of the stream (e.g. its resolution or sample rate). */
    public String details;
    public int bitrate;
    /** Bandwidth the stream needs, compared with MediaSourceConfig.bandwidthLimit. */
    public int bandwidthLimit;
    public Size size;

    public StreamInfo(int kind, int id) {
        this.kind = kind;
        this.id = id;
    }

    public boolean isVideo() {
        return this.kind == 0;
    }

    @Override
    public int compareTo(StreamInfo other) {
        int area = this.size == null ? 0 : this.size.getWidth() * this.size.getHeight();
        int otherArea = other.size == null ? 0 : other.size.getWidth() * other.size.getHeight();
        if (area != otherArea) {
            return Integer.compare(area, otherArea);
        }
        if (this.bandwidthLimit != other.bandwidthLimit) {
            return Integer.compare(this.bandwidthLimit, other.bandwidthLimit);
        }
        return Integer.compare(this.id, other.id);
    }
}
