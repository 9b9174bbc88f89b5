/*
 * Serves as the callback for two unrelated interfaces and reads its two fields with different
 * casts in each. tryAdvance treats them as a ProgressClock and a TimeWindow; onCropRegion treats
 * them as a ConcurrentVideoSource and a camera id. An instance must be built with the pair that
 * matches the callback it is used for, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

public final class CaptureCallbackAdapter implements FloatConverter, CropRegionListener {
    public final Object target;
    public final Object state;

    public CaptureCallbackAdapter(Object target, Object state) {
        this.target = target;
        this.state = state;
    }

    @Override
    public boolean tryAdvance() {
        ProgressClock clock = (ProgressClock) target;
        TimeWindow window = (TimeWindow) state;

        // Once expired, the clock stays expired, and later calls return true without refreshing
        // it.
        final boolean expired = clock.expired;

        if (!expired) {
            clock.refresh();

            // The window position moves forward from the clock's current time and is stored back.
            // Expiry is set when no time remains between startTime and that position plus the
            // window offset.
            long position = window.position = TimeWindow.advance(clock.currentTime, window.position);
            return clock.expired = !clock.hasRemaining(clock.startTime, position + window.offset);
        }

        return expired;
    }

    @Override
    public void onCropRegion(Rect region) {
        ConcurrentVideoSource camera2 = (ConcurrentVideoSource) target;
        String id = (String) state;

        // While the source's lock is held, nothing runs once shutdown has begun. A camera with no
        // pending builder is ignored; a camera with no session gets the crop set on its builder,
        // but no request is issued.
        synchronized (camera2.lock) {
            if (!camera2.shuttingDown) {
                try {
                    CaptureRequest.Builder builder = (CaptureRequest.Builder) camera2.pendingRequests.get(id);
                    if (builder == null) {
                        return;
                    }

                    builder.set(CaptureRequest.SCALER_CROP_REGION, region);
                    CaptureRequest request = builder.build();
                    CameraCaptureSession session =
                            (CameraCaptureSession) camera2.captureSessions.get(id);
                    if (session != null) {
                        session.setRepeatingRequest(request, null,
                                camera2.handler);
                    }
                } catch (CameraAccessException |
                IllegalStateException cameraAccessException2) {
                    // Camera access and illegal-state errors are logged and move the encoder to
                    // FAILED instead of propagating.
                    Log.e("VideoListenerConcurrent",
                            Log.getStackTraceString(cameraAccessException2));
                    camera2.setState(EncoderState.FAILED);
                }
            }
        }
    }
}
