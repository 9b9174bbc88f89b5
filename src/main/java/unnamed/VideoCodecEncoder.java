// The video codec description that a WebRTC sender hands to the worker: the codec capability for the SDP and the
// parameter sets put before key frames, made from a video stream config (CacheKey: name = MIME, hash = SPS,
// iv = PPS, salt = VPS).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoCodecEncoder {
    /** Frame rate used for the duration of a frame whose timestamp gives none. */
    public static final double DEFAULT_FRAME_RATE = 30.0;

    public final CacheKey config;
    /** The parameter sets with start codes (VPS, SPS, PPS as the codec has them); null when there are none. */
    public final Object configData;
    public double frameRate = DEFAULT_FRAME_RATE;

    public VideoCodecEncoder(CacheKey config) {
        this.config = config;
        byte[] data = null;
        for (byte[] nal : new byte[][]{config.salt, config.hash, config.iv}) {
            if (nal != null && nal.length > 0) {
                byte[] unit = ByteUtils.concat(BaseSender.START_CODE, nal);
                data = data == null ? unit : ByteUtils.concat(data, unit);
            }
        }
        this.configData = data;
    }

    /**
     * H.264 Constrained Baseline level 3.1, the profile every WebRTC peer accepts. Codecs are described with the
     * Android MIME type, like the audio codec the sender describes beside it.
     */
    public static JSONObject defaultProfile() throws JSONException {
        JSONObject codec = new JSONObject();
        codec.put("mimeType", "video/avc");
        codec.put("clockRate", 90000);
        codec.put("sdpFmtpLine", "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f");
        return codec;
    }

    /** The capability of this stream's codec; for H.264 the profile-level-id is read from the SPS. */
    public JSONObject describe() throws JSONException {
        JSONObject codec = new JSONObject();
        String mime = config.name;
        codec.put("mimeType", mime);
        codec.put("clockRate", 90000);
        if ("video/avc".equals(mime)) {
            byte[] sps = config.hash;
            String profileLevelId = "42e01f";
            // SPS: NAL header, profile_idc, constraint flags, level_idc.
            if (sps != null && sps.length >= 4) {
                profileLevelId = String.format("%02x%02x%02x", sps[1] & 0xff, sps[2] & 0xff, sps[3] & 0xff);
            }
            codec.put("sdpFmtpLine", "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=" + profileLevelId);
        }
        return codec;
    }
}
