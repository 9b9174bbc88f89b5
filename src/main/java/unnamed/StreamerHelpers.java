package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Helpers the streamer code calls under this name. */
public class StreamerHelpers {

    /**
     * The first regular encoder that takes MIME type mime, or null when the device has none
     * (AudioSettings then falls back to AAC; CameraHelper writes nothing).
     */
    public static MediaCodecInfo findEncoder(String mime) {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : codecList.getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) return info;
            }
        }
        return null;
    }
}
