// A layout node's modifier materialized in the composer (Box.D), and a canvas drawing a block over a modifier, as
// LayerPreviewLambda calls them.
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LayoutNodes {
    private LayoutNodes() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return Box.D(composer, modifier);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void layoutWithContent(Modifier modifier, Function1 draw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, draw, composer, changed);
    }
}
