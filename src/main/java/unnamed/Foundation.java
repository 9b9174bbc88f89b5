// Holder of the foundation defaults and modifiers the settings forms use, handing on to the served foundation.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class Foundation {
    /** Arrangement.Start, the Row default. */
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    /** Arrangement.Top, the Column default. */
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();

    private Foundation() {
    }

    /** modifier.clickable(onClick = onClick); the low bits of mask mark enabled and the label as defaulted. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick,
            int mask) {
        if ((mask & 2) != 0) {
            enabled = true;
        }
        if ((mask & 4) != 0) {
            onClickLabel = null;
        }
        return BroadcastComposables.DpModifiers.clickable(modifier, enabled, onClickLabel, onClick);
    }

    /** Arrangement.spacedBy(space.dp). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return BroadcastComposables.Spacing.spacedBy(space);
    }
}
