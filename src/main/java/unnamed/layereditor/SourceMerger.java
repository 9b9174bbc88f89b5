// The layer editor's small helpers under the shrunk holder name it calls (SourceMerger.h equality, i alpha), handing
// on to the served Intrinsics.areEqual and AlphaKt.alpha.
package unnamed.layereditor;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.jvm.internal.Intrinsics;

public final class SourceMerger {
    private SourceMerger() {
    }

    /** Kotlin's == on two values. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** modifier.alpha(alpha). */
    public static Modifier i(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }
}
