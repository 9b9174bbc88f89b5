/*
 * Holds one Rect as its key and returns it from bounds. Equality and hash code come from that
 * Rect, so overlays with equal rectangles act as the same key in sets and maps.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class CropOverlay extends MediaUtils {

    public final Rect key;
    public CropOverlay(Rect key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CropOverlay) || !key.equals(((CropOverlay) other).key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public final Rect bounds() {
        return key;
    }
}
