/*
 * Adapts an android.widget.Magnifier to PlatformMagnifier by forwarding show, dismiss and update.
 * getSize packs the width and height into one long with the same layout that show unpacks.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements PlatformMagnifier {

    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        Magnifier magnifier = this.magnifier;
        // Width goes in the high 32 bits and height in the low 32. Masking the height stops sign
        // extension from overwriting the width. Example: 300 by 200 gives (300 << 32) | 200.
        return ((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 4294967295L);
    }

    public final void update() {
        magnifier.update();
    }
}
