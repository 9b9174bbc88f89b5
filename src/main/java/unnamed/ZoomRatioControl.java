// Zoom by CaptureRequest.CONTROL_ZOOM_RATIO (API 30 on): the applier re-sends the repeating request on the camera thread.
package unnamed;

import android.os.Handler;

public final class ZoomRatioControl implements ZoomController {
    public final ZoomRatioApplier applier;
    public float ratio = 1.0f;

    public ZoomRatioControl(ZoomRatioApplier applier) {
        this.applier = applier;
    }

    @Override
    public void applyZoom(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Posted to the camera handler, so the applier reads the owner's zoomRatio after the caller
     * has stored the new value.
     */
    @Override
    public void setZoom(float ratio) {
        this.ratio = ratio;
        Handler handler = applier.owner.handler;
        if (handler != null) {
            handler.post(applier::applyZoomRatio);
        }
    }

    @Override
    public void reset() {
        ratio = 1.0f;
    }
}
