// Packs two floats into one long (first in the high 32 bits), as Compose's packed offsets do.
package unnamed;

public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 4294967295L);
    }
}
