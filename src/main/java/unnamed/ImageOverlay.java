// One image overlay handed to VideoStreamBase.updateTrackers: its bitmap, the GL texture it goes into, how it is scaled and placed, its draw flags and its place in the stack.
package unnamed;

import android.graphics.Bitmap;

public final class ImageOverlay {
    public final Bitmap bitmap;
    /** The GL texture the bitmap is uploaded into (0: a new one is made). */
    public final int config;
    /** The display size the overlay is scaled by. */
    public final float baseScale;
    /** How the overlay is fitted: 1 fit, 2 fill, 3 its own size. */
    public final int scaleMode;
    /** The horizontal and vertical position, 0..1. */
    public final float offsetX;
    public final float offsetY;
    /** The passes and facings it is drawn for (see VideoStreamBase.shouldDispatch). */
    public final int flags;
    /** Its place among the overlays and web-page surfaces. */
    public final int order;

    public ImageOverlay(Bitmap bitmap, int config, float baseScale, int scaleMode, float offsetX, float offsetY, int flags, int order) {
        this.bitmap = bitmap;
        this.config = config;
        this.baseScale = baseScale;
        this.scaleMode = scaleMode;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.flags = flags;
        this.order = order;
    }
}
