// Holder of the size modifiers the Java screens call, handing on to the served SizeKt.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class Sizes {
    private Sizes() {
    }

    /** modifier.size(size.dp). */
    public static Modifier size(Modifier modifier, float size) {
        return BroadcastComposables.DpModifiers.size(modifier, size);
    }

    /** modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }
}
