// Camera2VideoSource's CameraCaptureSession state callback: a configured session becomes the source's session and
// gets the repeating request; whenever the session is ready again (stopRepeating after a settings change) the
// request is rebuilt with the current settings, unless the camera is paused.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    private static final String TAG = "VideoListenerSingle";
    public final Camera2VideoSource owner;

    public CameraSessionCallback(Camera2VideoSource owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        Log.d(TAG, "CameraCaptureSession -> onConfigured");
        Camera2VideoSource owner = this.owner;
        synchronized (owner.lock) {
            if (owner.stopping) {
                session.close();
                return;
            }
            owner.captureSession = session;
            owner.blackFrameDone = false;
            owner.startRepeatingRequest();
            owner.setState(EncoderState.STARTED);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        Log.e(TAG, "CameraCaptureSession -> onConfigureFailed");
        synchronized (owner.lock) {
            owner.setState(EncoderState.FAILED);
        }
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        Camera2VideoSource owner = this.owner;
        synchronized (owner.lock) {
            // Only the current session is restarted; setFocusMode's pending change (blackFrameDone) is done with it.
            if (owner.stopping || owner.paused || owner.captureSession != session) {
                return;
            }
            owner.blackFrameDone = false;
            owner.startRepeatingRequest();
        }
    }
}
