// A camera settings slider text under the name the screen gives it: DistanceLabel's, picked by kind.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ZoomRangeLabel extends DistanceLabel {
    public ZoomRangeLabel(MutableState state, byte kind) {
        super(state, null, kind);
    }
}
