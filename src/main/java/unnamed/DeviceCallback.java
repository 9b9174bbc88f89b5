// Camera2VideoSource's CameraDevice state callback: on open it creates the capture session on the camera texture's
// surface; on close it finishes the shutdown or opens the camera selected by setParameter.
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.HandlerThread;
import android.util.Log;

import java.util.Collections;

/**
 * Handles Camera2VideoSource's CameraDevice lifecycle, touching the owner's shared fields only
 * under owner.lock. onOpened stores the device, then starts a capture session on inputSurface2
 * with the owner's sessionCallback and handler, or closes the device at once if a stop is pending.
 * Errors and disconnects close the device. onClosed then either tears down the handler thread and
 * reports STOPPED, or opens the selected camera.
 */
public final class DeviceCallback extends CameraDevice.StateCallback {
    private static final String TAG = "VideoListenerSingle";
    public final Camera2VideoSource owner;

    public DeviceCallback(Camera2VideoSource owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        Log.d(TAG, "CameraDevice -> onOpened");
        Camera2VideoSource owner = this.owner;
        synchronized (owner.lock) {
            owner.cameraDevice = camera;
            // A stop was requested while the camera was opening. Closing the device here leads to
            // onClosed, which finishes the shutdown.
            if (owner.stopping) {
                camera.close();
                return;
            }
            try {
                camera.createCaptureSession(Collections.singletonList(owner.inputSurface2), owner.sessionCallback, owner.handler);
            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                Log.e(TAG, Log.getStackTraceString(e));
                owner.setState(EncoderState.FAILED);
            }
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        Log.d(TAG, "CameraDevice -> onDisconnected");
        camera.close();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Log.e(TAG, "CameraDevice -> onError(" + error + ")");
        camera.close();
        // Unlike onDisconnected, this also reports FAILED. The close still reaches onClosed.
        owner.setState(EncoderState.FAILED);
    }

    @Override
    public void onClosed(CameraDevice camera) {
        Log.d(TAG, "CameraDevice -> onClosed");
        Camera2VideoSource owner = this.owner;
        synchronized (owner.lock) {
            // Clears the field only if it still holds this device, so a newer device stored in
            // between is kept.
            if (owner.cameraDevice == camera) {
                owner.cameraDevice = null;
            }
            if (owner.stopping) {
                HandlerThread thread = owner.handlerThread;
                if (thread != null) {
                    // quitSafely lets messages already due run before the thread ends. Thread and
                    // handler are then dropped so nothing more is posted to them.
                    thread.quitSafely();
                }
                owner.handlerThread = null;
                owner.handler = null;
                owner.setState(EncoderState.STOPPED);
            } else if (owner.context != null && owner.cameraId != null) {
                // A camera switch: setParameter closed this device to open the selected one.
                if (!owner.openCamera(owner.context, owner.cameraId)) {
                    owner.setState(EncoderState.FAILED);
                }
            }
        }
    }
}
