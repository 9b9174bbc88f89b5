// Holder of Box's measure policy as the layer editor's preview canvas calls it (SelectionUtils.c), handing on to
// unnamed.SelectionUtils.boxMeasurePolicy.
package unnamed.layereditor;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SelectionUtils {
    private SelectionUtils() {
    }

    /** Box's measure policy for contentAlignment; propagateMinConstraints passes the minimum constraints on. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return unnamed.SelectionUtils.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
