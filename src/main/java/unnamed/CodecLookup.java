package unnamed;

import android.media.MediaCodecInfo;

/** The codec queries the settings code calls under this name. */
public class CodecLookup {

    /** The first regular encoder for MIME type mime, or null when the device has none. */
    public static MediaCodecInfo findEncoder(String mime) {
        return StreamerHelpers.findEncoder(mime);
    }
}
