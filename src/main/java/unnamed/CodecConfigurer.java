/*
 * BiConsumer with two behaviours chosen by the kind byte. Kind 0 sets a maximum input size on an
 * AudioEncoder's format and moves its codec forward. Any other kind stores the value as a
 * FrameSource index and only casts the first argument.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.function.BiConsumer;

public final class CodecConfigurer implements BiConsumer {

    public final byte kind;

    public final int value;

    public CodecConfigurer(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        byte kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                AudioCodec sink = (AudioCodec) obj;
                AudioEncoder audioEncoder = (AudioEncoder) obj2;
                // The size goes into the format before the configure step below, which reads the
                // format; on a codec already past state 1 it only changes the stored format.
                audioEncoder.format.setInteger("max-input-size", value);
                MediaCodec mediaCodec = audioEncoder.codec;
                if (mediaCodec != null && audioEncoder.state == 1) {
                    // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, with no output surface and no
                    // crypto.
                    mediaCodec.configure(audioEncoder.format, null, null, 1);
                    audioEncoder.state = 2;
                }
                MediaCodec mediaCodec2 = audioEncoder.codec;
                // Because this check follows the configure step, an encoder at state 1 ends at
                // state 3 in one call, one at state 2 is only started, and any other state is left
                // alone.
                if (mediaCodec2 != null && audioEncoder.state == 2) {
                    mediaCodec2.start();
                    audioEncoder.state = 3;
                }
                return;
            default:
                ThreadRole threadRole = (ThreadRole) obj;
                ((FrameSource) obj2).index = value;
                return;
        }
    }
}
