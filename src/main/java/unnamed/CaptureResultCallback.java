// Capture callback of a video stream's camera session: each completed capture result goes to the stream's handler,
// where DispatchRunnable2 kind 13 hands the first one after callbackHandler was set to the service.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    public final VideoStreamBase owner;

    public CaptureResultCallback(VideoStreamBase owner) {
        this.owner = owner;
    }

    // Inferred: only results wanted by a set callbackHandler are posted.
    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (owner.callbackHandler != null && owner.handler != null) {
            owner.handler.post(new DispatchRunnable2(this, result, (byte) 13));
        }
    }
}
