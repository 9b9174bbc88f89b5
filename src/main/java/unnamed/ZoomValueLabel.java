// A camera settings slider text under the name the screen gives it: DistanceLabel's, picked by kind.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ZoomValueLabel extends DistanceLabel {
    public ZoomValueLabel(MutableState state, byte kind) {
        super(state, null, kind);
    }
}
