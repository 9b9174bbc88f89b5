// Holder of Box's measure policy under its shrunk name (the Box layouts of ContentItemComposable and
// DispatchingLambda): hands on to SelectionUtils.boxMeasurePolicy.
package unnamed;

import androidx.compose.ui.Alignment;

public final class px {
    private px() {
    }

    /** Box's measure policy for alignment; propagateMinConstraints passes the minimum constraints to the children. */
    public static ContentPaddingValues c(Alignment alignment, boolean propagateMinConstraints) {
        return SelectionUtils.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
