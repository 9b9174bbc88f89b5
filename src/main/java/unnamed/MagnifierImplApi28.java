/*
 * Shows an android.widget.Magnifier at two packed positions. Each position is a long holding the
 * bits of the x float in its high 32 bits and of the y float in its low 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImplApi28 extends MagnifierWrapper {
    @Override
    public final void show(long sourceCenter, long magnifierCenter, float zoom) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }

        Magnifier magnifier = this.magnifier;
        // Both halves NaN means the magnifier position is unspecified.
        if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                    Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL)));
            return;
        }
        // Without a magnifier position, only the source point is passed, leaving placement to the
        // platform.
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }

    public MagnifierImplApi28(Magnifier magnifier) {
        super(magnifier);
    }
}
