// Holder of small steps of the layer and connection forms, handing on to Kotlin's math and material3's divider.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.math.MathKt;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class Widgets {
    private Widgets() {
    }

    /** value.roundToInt(). */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** VerticalDivider(modifier, thickness, color); the bits of defaults mark the arguments left to their defaults. */
    public static void verticalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        BroadcastComposables.Dividers.verticalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
