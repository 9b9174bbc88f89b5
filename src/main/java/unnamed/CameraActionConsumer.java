// Per-entry work of ConcurrentVideoSource's maps: kind 0 sets up one role's encoder, kind 1 closes one camera device.
package unnamed;

import android.hardware.camera2.CameraDevice;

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
            // textureBindings: one role's encoder set up as Camera2VideoSource's (EncoderInitializer.setUp).
            EncoderInitializer.setUp(owner, key, value);
        } else {
            // cameraDevices on shutdown: the device's onClosed callback finishes the shutdown after the last one.
            ((CameraDevice) value).close();
        }
    }
}
