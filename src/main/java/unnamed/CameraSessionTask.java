// Camera2VideoSource's restart task, run on the camera thread: closes the open camera device. DeviceCallback.onClosed
// then either finishes the shutdown (while stopping) or opens the newly selected camera.
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

public final class CameraSessionTask implements Runnable {
    public final Camera2VideoSource owner;
    public final byte kind;

    public CameraSessionTask(Camera2VideoSource owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraDevice device = owner.cameraDevice;
        if (device == null) {
            Log.d("VideoListenerSingle", "restart: no camera device");
            return;
        }
        device.close();
    }
}
