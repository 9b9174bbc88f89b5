package unnamed;

import android.media.MediaCodecInfo;
import android.os.Bundle;

/**
 * The video encoder settings of one stream or recording: codec, frame size and rate, bitrate and
 * its mode, key-frame interval, B-frames, profile/level, and where the picture comes from.
 */
public final class VideoTrackInfo {
    public String mimeType = "video/avc";
    /** Encoded frame size; null until chosen, and the encoder builder refuses to build without it. */
    public Size2 videoSize;
    public float frameRate = 30.0f;
    /** Bits per second. */
    public int bitrate = 2_000_000;
    /** MediaCodecInfo.EncoderCapabilities BITRATE_MODE_*, or -1 for the codec's default. */
    public int bitrateMode = -1;
    /** Seconds between key frames. */
    public int keyFrameInterval = 2;
    public int maxBFrames;
    /** Profile and level to ask for, or null for the codec's default. */
    public MediaCodecInfo.CodecProfileLevel profileLevel;
    /** Extra codec parameters handed to the encoder; null when there are none. */
    public Bundle options;
    public int cameraIndex;
    /** Whether the layers (overlays) are drawn into this track. */
    public boolean showOverlays;
    /** 1, or 2 when a second (dual) layer is encoded. */
    public int layerCount = 1;
    /** Where the frames come from; 2 is a still image (ImageRenderer). */
    public int sourceType;

    /** VP8 and VP9 go with Opus audio (WebM, WebRTC). */
    public boolean requiresOpus() {
        return "video/x-vnd.on2.vp8".equals(this.mimeType) || "video/x-vnd.on2.vp9".equals(this.mimeType);
    }

    /** Every other video codec goes with AAC audio. */
    public boolean requiresAac() {
        return !requiresOpus();
    }

    @Override
    public String toString() {
        return "VideoTrackInfo{" + this.mimeType + ", " + this.videoSize + ", " + this.frameRate + " fps, " + this.bitrate
                + " bps, mode " + this.bitrateMode + ", key every " + this.keyFrameInterval + " s, B " + this.maxBFrames
                + ", layers " + this.layerCount + "}";
    }
}
