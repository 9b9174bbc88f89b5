// Holder of Compose DpSize helpers for Java (the served ones are value-class functions, closed to Java): a DpSize is
// two floats, width in the high 32 bits and height in the low 32 bits.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DpSizeUtils {
    private DpSizeUtils() {
    }

    public static float width(long dpSize) {
        return Float.intBitsToFloat((int) (dpSize >> 32));
    }

    public static float height(long dpSize) {
        return Float.intBitsToFloat((int) (dpSize & 0xffffffffL));
    }

    /** Density.toDpSize: a packed pixel Size (the same two-float packing) converted to a DpSize. */
    public static long toDpSize(Density density, long pxSize) {
        float scale = density.getDensity();
        float widthDp = width(pxSize) / scale;
        float heightDp = height(pxSize) / scale;
        return ((long) Float.floatToRawIntBits(widthDp) << 32) | (Float.floatToRawIntBits(heightDp) & 0xffffffffL);
    }
}
