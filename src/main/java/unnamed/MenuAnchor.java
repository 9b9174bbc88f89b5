// Where a dropdown menu opens relative to what it is anchored to (VideoSettingsContent kind 5): a DpOffset's packed
// value (x in the high 32 bits, y in the low 32 bits, each a float of dp); 0 is no offset.
package unnamed;

public final class MenuAnchor {
    public final long offset;

    public MenuAnchor(float x, float y) {
        this.offset = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
