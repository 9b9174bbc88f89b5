// The video stream description an NDI output sends with its frames, made from the encoder's stream config
// (CacheKey: name = MIME type, salt/hash/iv = VPS/SPS/PPS, metadata = size, iterations = frame rate).
package unnamed;

import com.dorsara.libndisender.NdiSender;

public final class CodecState {
    /** The parameter sets in Annex B form (start code before each), put in front of key frames. */
    public final byte[] header;
    /** The same parameter sets, under the name the low-resolution output reads them by. */
    public final byte[] codecConfig;
    /** NdiSender's codec type (AVC_CODEC_TYPE or HEVC_CODEC_TYPE). */
    public final byte codecId;
    public final byte codecType;
    public final int width;
    public final int height;
    public final int frameRate;
    /** Picture aspect ratio (width / height). */
    public final float aspectRatio;
    public final float scanMode;

    public CodecState(CacheKey config) {
        boolean hevc = "video/hevc".equals(config.name);
        byte[] start = BaseSender.START_CODE;
        byte[] sets = ByteUtils.concat(ByteUtils.concat(start, config.hash), ByteUtils.concat(start, config.iv));
        if (hevc) {
            sets = ByteUtils.concat(ByteUtils.concat(start, config.salt), sets);
        }
        this.header = sets;
        this.codecConfig = sets;
        this.codecId = (byte) (hevc ? NdiSender.HEVC_CODEC_TYPE : NdiSender.AVC_CODEC_TYPE);
        this.codecType = this.codecId;
        this.width = config.metadata.width;
        this.height = config.metadata.height;
        this.frameRate = config.iterations;
        this.aspectRatio = this.height > 0 ? (float) this.width / (float) this.height : 0.0f;
        this.scanMode = this.aspectRatio;
    }
}
