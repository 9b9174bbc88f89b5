package unnamed;

// The capture callback of Camera2VideoSource's repeating request: the capture results go to the service's camera
// locks as CaptureResultCallback hands them on (DispatchRunnable2 kind 13 reads that type).

public final class CaptureCallback extends CaptureResultCallback {
    public final Camera2VideoSource source;

    public CaptureCallback(Camera2VideoSource source) {
        super(source);
        this.source = source;
    }
}
