/*
 * Holds one back-gesture event as fixed values copied from a BackEventValues at construction, so
 * later changes to that source do not show here. toString prints them under the name
 * BackEventCompat.
 */
package unnamed;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventData(BackEventValues values) {
        this.touchX = values.touchX;
        this.touchY = values.touchY;
        this.progress = values.progress;
        this.swipeEdge = values.swipeEdge;
        this.frameTimeMillis = values.frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
