package unnamed;

import androidx.compose.ui.geometry.Size;
import java.lang.invoke.MethodHandle;

/** Shrunk name of Compose's Size (a value class: a size is its packed long); static members only. */
public final class j94 {
    private static final MethodHandle TO_STRING = ServedHandles.find(Size.class, "toString-impl", String.class,
            long.class);

    private j94() {
    }

    /** Size.equals: two packed sizes are equal when their bits are. */
    public static boolean a(long size, long other) {
        return size == other;
    }

    /** Size.toString, e.g. "Size(10.0, 20.0)". */
    public static String d(long size) {
        try {
            return (String) TO_STRING.invokeExact(size);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
