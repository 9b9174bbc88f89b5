// Holder of the null-safe equality check under the name the modifier elements call, handing on to Kotlin's
// Intrinsics.areEqual.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
