// Runs on Camera2VideoSource's camera thread: opens its camera, with DeviceCallback receiving the device.
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;

public final class OpenCameraTask implements Runnable {
    public final Camera2VideoSource owner;
    public final CameraManager manager;
    public final byte kind;

    public OpenCameraTask(Camera2VideoSource owner, CameraManager manager, byte kind) {
        this.owner = owner;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Camera2VideoSource owner = this.owner;
        try {
            // The CAMERA permission is asked for before streaming starts.
            manager.openCamera(owner.cameraId, owner.deviceCallback, owner.handler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            Log.e("VideoListenerSingle", Log.getStackTraceString(e));
            owner.setState(EncoderState.FAILED);
        }
    }
}
