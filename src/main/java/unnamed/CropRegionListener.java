// Receiver of a new sensor crop region, which it puts into the camera's repeating request.
package unnamed;

import android.graphics.Rect;

public interface CropRegionListener {
    void onCropRegion(Rect region);
}
