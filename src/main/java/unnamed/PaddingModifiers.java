// Holder of the padding modifier the settings screens call (PaddingModifiers.padding), handing on to the served
// PaddingKt through BroadcastComposables.DpModifiers.
package unnamed;

import androidx.compose.ui.Modifier;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** modifier.padding(start, top, end, bottom) in dp; the parts the call leaves out (mask) are 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return unnamed.broadcastuihelpers.BroadcastComposables.DpModifiers.padding(modifier, start, top, end, bottom);
    }

    /** The layers list in its column: the column's remaining height (Modifier.weight(1, fill)). */
    public static Modifier fromPadding(androidx.compose.foundation.layout.ColumnScope scope, boolean fill) {
        return LayerListPaddings.weight(scope, fill);
    }
}
