// One overlay image ready to be placed: its layer's id, the decoded bitmap and how it is scaled, positioned and stacked.
package unnamed;

import android.graphics.Bitmap;

public final class LoadedBitmap {
    /** The layer's id (its uuid). */
    public final String layerId;
    public final Bitmap bitmap;
    /** The display size the layer is scaled by. */
    public final float baseScale;
    /** How the layer is fitted: 1 fit, 2 fill, 3 its own size (0 counts as 2). */
    public final int scaleMode;
    /** The horizontal and vertical position, 0..1. */
    public final float offsetX;
    public final float offsetY;
    /** The layer's place in the stack (its z-order). */
    public final int spare;

    public LoadedBitmap(String layerId, Bitmap bitmap, float baseScale, int scaleMode, float offsetX, float offsetY, int spare) {
        this.layerId = layerId;
        this.bitmap = bitmap;
        this.baseScale = baseScale;
        this.scaleMode = scaleMode;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.spare = spare;
    }

    /** The GL texture the image is uploaded into when it is drawn on the video (0: a new one is made). */
    public int textureId;
    /** The passes and facings the image is drawn for on the video (see VideoStreamBase.shouldDispatch). */
    public int dirty;
}
