// Holder of the Row measure policy under the name the settings row (ContentRenderer2) calls, handing on to the served
// rowMeasurePolicy (through BroadcastComposables).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ComposeLayout {
    private ComposeLayout() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered by the served function. */
    public static MeasurePolicy rememberLayout(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return unnamed.broadcastuihelpers.BroadcastComposables.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
