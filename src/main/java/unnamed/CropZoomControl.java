// Zoom by CaptureRequest.SCALER_CROP_REGION: a centred crop of the sensor's active array, 1/ratio of its size.
package unnamed;

import android.graphics.Rect;

public final class CropZoomControl implements ZoomController {
    public final CropRegionListener listener;
    /** The sensor's active pixel array; without it no crop region can be computed. */
    public Rect activeArray;
    public float ratio = 1.0f;
    public Rect cropRegion;

    public CropZoomControl(CropRegionListener listener) {
        this.listener = listener;
    }

    /** Example: a 4000x3000 array at ratio 2 gives the region (1000, 750, 3000, 2250). */
    @Override
    public void applyZoom(float ratio) {
        this.ratio = ratio;
        Rect array = activeArray;
        if (array == null) {
            cropRegion = null;
            return;
        }
        float r = ratio < 1.0f ? 1.0f : ratio;
        int width = (int) (array.width() / r);
        int height = (int) (array.height() / r);
        int left = array.left + (array.width() - width) / 2;
        int top = array.top + (array.height() - height) / 2;
        cropRegion = new Rect(left, top, left + width, top + height);
    }

    @Override
    public void setZoom(float ratio) {
        applyZoom(ratio);
        if (cropRegion != null) {
            listener.onCropRegion(cropRegion);
        }
    }

    public Rect getCropRegion() {
        return cropRegion;
    }

    @Override
    public void reset() {
        ratio = 1.0f;
        cropRegion = null;
    }
}
