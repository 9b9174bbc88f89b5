package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's == on references (Intrinsics.areEqual), called under this name. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
