package unnamed;

import androidx.compose.ui.geometry.Size;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Shrunk name of Compose's Size (a value class: a size is its packed long); static members only. */
public final class j94 {
    private static final MethodHandle TO_STRING;

    static {
        try {
            // The JVM name carries Kotlin's value-class suffix, which Java source can't spell.
            TO_STRING = MethodHandles.publicLookup().findStatic(Size.class, "toString-impl",
                    MethodType.methodType(String.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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
