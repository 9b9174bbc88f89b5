// The layer editor's small helpers under the shrunk holder name it calls (SourceMerger.h equality, i aspect ratio,
// e an image layer's picture on the layers preview), handing on to the served Intrinsics.areEqual,
// AspectRatioKt.aspectRatio and a canvas.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.AspectRatioKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.ConnectionUpdater2;
import unnamed.FillModifiers;
import unnamed.LayoutNodes;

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

    /**
     * An image layer's picture (image) drawn at its rect (rect, in the stream's pixels) with the alpha, on a canvas
     * filling the layers preview's box, which stands for the stream's size (canvas).
     */
    public static void e(StateFlow image, StateFlow rect, StateFlow canvas, float alpha, Composer composer, int changed,
            int defaults) {
        LayoutNodes.layoutWithContent(FillModifiers.FILL_MAX_SIZE, LayerEditorNamesKt.drawPicture(
                ConnectionUpdater2.collectState(image, composer, 0), ConnectionUpdater2.collectState(rect, composer, 0),
                ConnectionUpdater2.collectState(canvas, composer, 0), alpha), composer, 0);
    }
}
