// An image layer in the overlay preview list: its id, z-order, bounds on the canvas and image, beside WidgetData's web layers.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImageItem extends FeatureFlag {
    public final String uuid;
    public final int zIndex;
    /** The layer's bounds on the canvas. */
    public final MutableStateFlow imageRect;
    /** The layer's image. */
    public final MutableStateFlow image;

    public ImageItem(String uuid, int zIndex, MutableStateFlow imageRect, MutableStateFlow image) {
        super(false, uuid, imageRect);
        this.uuid = uuid;
        this.zIndex = zIndex;
        this.imageRect = imageRect;
        this.image = image;
    }
}
