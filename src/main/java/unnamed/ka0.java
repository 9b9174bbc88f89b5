package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import java.lang.invoke.MethodHandle;

/**
 * Shrunk name of Compose's Color (a value class: a color is its packed long). The constants are the
 * served Color.Black, Color.Transparent and Color.Unspecified; b(color, alpha, mask) is
 * Color.copy(alpha = …) with the other channels left at their defaults.
 */
public final class ka0 {
    /** Color.Black. */
    public static final long b = ColorKt.Color(0xFF000000L);
    /** Color.Transparent. */
    public static final long i = ColorKt.Color(0x00000000L);
    /** Color.Unspecified. */
    public static final long j = ColorKt.UnspecifiedColor;

    private static final MethodHandle COPY = ServedHandles.find(Color.class, "copy-wmQWz5c$default", long.class,
            long.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    private ka0() {
    }

    /** color.copy(alpha = alpha); mask is copy's default mask (14: red, green and blue kept). */
    public static long b(long color, float alpha, int mask) {
        try {
            return (long) COPY.invokeExact(color, alpha, 0.0F, 0.0F, 0.0F, mask, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
