package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the shrunk build merged into one holder; each hands on to the served
 * library function.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
