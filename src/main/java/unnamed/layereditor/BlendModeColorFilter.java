// Holder of Modifier.scale(scaleX, scaleY) as the layer editor's preview canvas calls it (BlendModeColorFilter.E, both
// with the controller's scale factor), handing on to the served ScaleKt.scale.
package unnamed.layereditor;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

public final class BlendModeColorFilter {
    private BlendModeColorFilter() {
    }

    public static Modifier E(Modifier modifier, float scaleX, float scaleY) {
        return ScaleKt.scale(modifier, scaleX, scaleY);
    }
}
