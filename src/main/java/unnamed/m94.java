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
