// A camera settings slider text under the name the screen gives it: DistanceLabel's, picked by kind.
package unnamed;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;

public final class DistanceRangeLabel extends DistanceLabel {
    public DistanceRangeLabel(MutableState state, DecimalFormat format, byte kind) {
        super(state, format, kind);
    }
}
