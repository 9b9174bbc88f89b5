// Per-entry work of ConcurrentVideoSource's maps: kind 0 sets up one role's encoder, kind 1 closes one camera device.
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.function.BiConsumer;

public final class CameraActionConsumer implements BiConsumer {
    public final ConcurrentVideoSource owner;
    public final byte kind;

    public CameraActionConsumer(ConcurrentVideoSource owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        if (kind == 0) {
            // textureBindings: the encoder of a role is configured for surface input, and a window render target of
            // that input surface, with the encoder's size, is stored under the same role. A MediaCodec.CodecException
            // makes prepare report ENCODER_FAIL.
            ThreadRole role = (ThreadRole) key;
            VideoEncoder encoder = (VideoEncoder) value;
            MediaFormat format = encoder.format;
            encoder.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            Surface surface = encoder.codec.createInputSurface();
            owner.targetMap.put(role, new RenderTarget(owner.eglCore, surface, false));
            owner.windowMap.put(role, new Size2(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT)));
            encoder.codec.start();
        } else {
            // cameraDevices on shutdown: the device's onClosed callback finishes the shutdown after the last one.
            ((CameraDevice) value).close();
        }
    }
}
