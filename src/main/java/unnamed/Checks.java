package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's checks called under this name: == on references, and the throws of require and !!. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A failed requirement (Kotlin's require()). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A null where Kotlin's !! needs a value. */
    public static void throwNullPointer() {
        Intrinsics.throwNpe();
    }

    /** The close icon (material Icons.Filled.Close) that the dialogs' close buttons show. */
    public static final androidx.compose.ui.graphics.vector.ImageVector closeIcon =
            androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
}
