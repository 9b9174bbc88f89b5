// The scrolling of one scrollable along its axis (VideoSettingsContent kind 13 scrolls by the steps of an animation
// through it): converts between a float distance and a packed Offset on the axis, reverses the direction when the
// scrollable is reversed, and scrolls the served ScrollScope.
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

public final class ScrollLogic {
    /** The scope the scroll runs in (the served ScrollScope of the running scroll). */
    public ScrollScope scrollScope;
    public final boolean vertical;
    public final boolean reversed;

    public ScrollLogic(ScrollScope scrollScope, boolean vertical, boolean reversed) {
        this.scrollScope = scrollScope;
        this.vertical = vertical;
        this.reversed = reversed;
    }

    /** The distance on the axis as a packed Offset (x in the high 32 bits, y in the low 32 bits). */
    public long toOffset(float distance) {
        float x = vertical ? 0.0F : distance;
        float y = vertical ? distance : 0.0F;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The axis part of a packed Offset. */
    public float toFloat(long offset) {
        return Float.intBitsToFloat(vertical ? (int) offset : (int) (offset >>> 32));
    }

    public float reverseIfNeeded(float distance) {
        return reversed ? -distance : distance;
    }

    /** Scrolls scope by the offset on the axis; returns the part consumed, as a packed Offset. */
    public long dispatchScroll(ScrollScope scope, long offset, int source) {
        return toOffset(scope.scrollBy(toFloat(offset)));
    }
}
