package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality as Kotlin's == compiles it.
 */
public final class ComposeSlotComparator {
    private ComposeSlotComparator() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
