// Holder of the row measure policy as the layer editor calls it (ContentBox.a), handing on to RowPolicies.
package unnamed.layereditor;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.RowPolicies;

public final class ContentBox {
    private ContentBox() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowPolicies.measurePolicy(arrangement, alignment, composer, changed);
    }
}
