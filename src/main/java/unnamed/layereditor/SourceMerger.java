// The layer editor's small helpers under the shrunk holder name it calls (SourceMerger.h equality, i aspect ratio),
// handing on to the served Intrinsics.areEqual and AspectRatioKt.aspectRatio.
package unnamed.layereditor;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.AspectRatioKt;
import kotlin.jvm.internal.Intrinsics;

public final class SourceMerger {
    private SourceMerger() {
    }

    /** Kotlin's == on two values. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * modifier.aspectRatio(ratio). Inferred: the preview canvas passes the first state it is built with, which matches
     * StreamerController.aspectRatio (the canvas's width / height; the second, scaleFactor, goes to the scale).
     */
    public static Modifier i(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }
}
