// Camera2VideoSource's crop-region listener: puts the region into its repeating request while a session runs.
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

/**
 * The kind field is stored but never read: every region goes through the same path.
 */
public final class CropRegionCallback implements CropRegionListener {
    public final Camera2VideoSource owner;
    public final byte kind;

    public CropRegionCallback(Camera2VideoSource owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCropRegion(Rect region) {
        Camera2VideoSource owner = this.owner;
        // The owner's lock is held across the check and the request update, so that running state,
        // builder and session cannot change between the two.
        synchronized (owner.lock) {
            // The region is dropped when capture is stopped, past its black frame, or has no
            // request builder yet.
            if (owner.isNotRunning() || owner.blackFrameDone || owner.requestBuilder == null) {
                return;
            }
            try {
                owner.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, region);
                // The region stays in the builder, so the new repeating request carries it.
                owner.captureSession.setRepeatingRequest(owner.requestBuilder.build(), owner.captureCallback, owner.handler);
            } catch (CameraAccessException | IllegalStateException e) {
                // A failed camera call is logged and fails the whole source rather than being
                // retried.
                Log.e("VideoListenerSingle", Log.getStackTraceString(e));
                owner.setState(EncoderState.FAILED);
            }
        }
    }
}
