// Sets up one encoder of Camera2VideoSource's textureBindings (and, through setUp, of ConcurrentVideoSource's): configures its codec for surface input and
// makes a window render target of that input surface, with the encoder's size, under the same role.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.function.BiConsumer;

public final class EncoderInitializer implements BiConsumer {
    public final Camera2VideoSource owner;
    public final byte kind;

    public EncoderInitializer(Camera2VideoSource owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** A MediaCodec.CodecException thrown here makes prepare report ENCODER_FAIL. */
    @Override
    public void accept(Object key, Object value) {
        setUp(owner, key, value);
    }

    /** The set-up of one role's encoder in either camera source (ConcurrentVideoSource's CameraActionConsumer too). */
    static void setUp(VideoStreamBase owner, Object key, Object value) {
        ThreadRole role = (ThreadRole) key;
        VideoEncoder encoder = (VideoEncoder) value;
        MediaFormat format = encoder.format;
        encoder.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = encoder.codec.createInputSurface();
        owner.targetMap.put(role, new RenderTarget(owner.eglCore, surface, false));
        owner.windowMap.put(role, new Size2(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT)));
        encoder.codec.start();
    }
}
