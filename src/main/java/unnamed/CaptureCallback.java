package unnamed;

// The capture callback of Camera2VideoSource's repeating request. Nothing in the source reads per-capture results,
// so the framework's callbacks keep their defaults; it holds its source for them.

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2VideoSource source;

    public CaptureCallback(Camera2VideoSource source) {
        this.source = source;
    }
}
