package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

/**
 * Shrunk name of foundation-layout's size modifiers (SizeKt). Sizes are in dp. The served functions
 * take Dp, so their JVM names carry Kotlin's value-class suffix and are reached by method handle.
 */
public final class m94 {
    private static final MethodHandle SIZE = ServedHandles.find(SizeKt.class, "size-3ABfNKs", Modifier.class,
            Modifier.class, float.class);
    private static final MethodHandle SIZE_IN = ServedHandles.find(SizeKt.class, "sizeIn-qDBjuR0", Modifier.class,
            Modifier.class, float.class, float.class, float.class, float.class);

    private m94() {
    }

    /** Modifier.size(size): width and height both exactly size. */
    public static Modifier i(Modifier modifier, float size) {
        try {
            return (Modifier) SIZE.invokeExact(modifier, size);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Modifier.sizeIn(minWidth, maxWidth) in its shrunk form: the height bounds were dropped and stay
     * unspecified. Default mask bit 0 leaves minWidth unspecified, bit 2 maxWidth (bits 1 and 3 were the
     * dropped heights).
     */
    public static Modifier l(Modifier modifier, float minWidth, float maxWidth, int defaults) {
        float unspecified = Float.NaN;
        if ((defaults & 1) != 0) {
            minWidth = unspecified;
        }
        if ((defaults & 4) != 0) {
            maxWidth = unspecified;
        }
        try {
            return (Modifier) SIZE_IN.invokeExact(modifier, minWidth, unspecified, maxWidth, unspecified);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier c(Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }
    /** Modifier.offset(x, y) in dp (foundation-layout's OffsetKt, also reached by method handle). */
    public static Modifier g(Modifier modifier, float x, float y) {
        try {
            return (Modifier) Offset.OFFSET.invokeExact(modifier, x, y);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Offset {
        static final MethodHandle OFFSET = ServedHandles.find(androidx.compose.foundation.layout.OffsetKt.class,
                "offset-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    }
}
