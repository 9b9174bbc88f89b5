/*
 * Holds a MediaCodec and MediaFormat as a MediaEncoder. A null format or capabilities is rejected
 * with IllegalArgumentException. requestSyncFrame asks the codec for a sync frame and logs, rather
 * than throws, a codec IllegalStateException.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;

public final class VideoEncoder extends MediaEncoder {
    public boolean syncRequested = true;

    public VideoEncoder(MediaCodec mediaCodec, MediaFormat mediaFormat, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        if (mediaFormat == null || codecCapabilities == null) {
            ThrowUtils.throwIllegalArgument();
            // Never executed, because the call above always throws.
            throw null;
        }
        this.codec = mediaCodec;
        this.format = mediaFormat;
    }

    public final void requestSyncFrame() {
        if (this.codec != null) {
            try {
                Bundle bundle = new Bundle();
                // The request-sync key alone asks for a sync frame; its value is 0.
                bundle.putInt("request-sync", 0);
                this.codec.setParameters(bundle);
            } catch (IllegalStateException e) {
                Log.e("VideoEncoder", Log.getStackTraceString(e));
            }
        }
    }
}
