/*
 * Pushes the owner Camera2VideoSource's current zoom ratio into its repeating capture request
 * while holding the owner's lock. It does nothing when the source is not running or blackFrameDone
 * is set, and marks the source FAILED if the camera rejects the request.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

public final class ZoomRatioApplier {
    public final Camera2VideoSource owner;

    public ZoomRatioApplier(Camera2VideoSource owner) {
        this.owner = owner;
    }

    public final void applyZoomRatio() {
        Exception exception;
        synchronized (this.owner.lock) {
            if (this.owner.isNotRunning()) {
                return;
            }
            Camera2VideoSource owner = this.owner;
            if (owner.blackFrameDone) {
                return;
            }
            try {
                CaptureRequest.Builder builder = owner.requestBuilder;
                if (builder != null) {
                    // The builder is changed in place, so later requests built from it keep this
                    // zoom; a null builder skips the update without any error.
                    builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, owner.zoomRatio);
                    CaptureRequest captureRequest = this.owner.requestBuilder.build();
                    Camera2VideoSource camera2VideoSource = this.owner;
                    camera2VideoSource.captureSession.setRepeatingRequest(captureRequest, camera2VideoSource.captureCallback, camera2VideoSource.handler);
                }
            } catch (CameraAccessException | IllegalStateException e) {
                exception = e;
                Log.e("VideoListenerSingle", Log.getStackTraceString(exception));
                this.owner.setState(EncoderState.FAILED);
                return;
            }
        }
    }
}
