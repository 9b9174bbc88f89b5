package unnamed;

public final class VideoFrame {
    public long bufferOffset;
    public byte[] scratchBuffer;
    public long sequenceNumber;
    public final long timestamp;
    public int flags;
    public boolean discardable;
    /** Number of the frame in its track, counted by the frame source; a gap means frames were dropped. */
    public long frameIndex;
    public final int trackType;
    public final String mimeType;
    public final byte[] payload;

    public VideoFrame(long timestamp, int trackType, String mimeType, byte[] payload) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.mimeType = mimeType;
        this.bufferOffset = -1L;
        this.payload = payload;
    }

    /**
     * Only meaningful for trackType 1. Any other track logs an error and returns false. Flag bit 1
     * decides first, and only "video/avc" payloads are then inspected.
     */
    public final boolean isKeyFrame() {
        if (1 == this.trackType) {
            if ((this.flags & 1) != 0) {
                return true;
            }
            if (this.mimeType.equals("video/avc")) {
                // NAL header: non-zero nal_ref_idc and unit type 5 (IDR slice)
                byte header = this.payload[0];
                // Example: header 0x65 has nal_ref_idc 3 and type 5, so it is a key frame. An
                // empty payload throws here.
                return ((header >> 5) & 3) != 0 && (header & 0x1f) == 5;
            }
            return false;
        }
        Logger.error("not applicable to audio frame");
        return false;
    }
}
