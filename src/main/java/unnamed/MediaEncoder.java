package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;

/**
 * A MediaCodec encoder with the format it is configured with. The state follows the codec: 1
 * created, 2 configured, 3 started (CodecConfigurer advances it), 0 released.
 */
public abstract class MediaEncoder {
    public MediaCodec codec;
    public MediaFormat format;
    /** Extra codec parameters taken over from the track info; null when there are none. */
    public Bundle options;
    public int state = 1;

    /**
     * Stops a started codec and releases it. A codec in the wrong state is logged, and the
     * encoder is released anyway.
     */
    public void release() {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec == null) {
            return;
        }
        try {
            if (this.state == 3) {
                mediaCodec.stop();
            }
        } catch (IllegalStateException e) {
            Log.e("MediaEncoder", Log.getStackTraceString(e));
        }
        mediaCodec.release();
        this.codec = null;
        this.state = 0;
    }
}
