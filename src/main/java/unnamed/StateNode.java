// The node of StateKey (as foundation-layout's node of Modifier.consumeWindowInsets(paddingValues)): the insets its
// ancestors consumed plus the padding in state count as consumed for its descendants. Inferred from the element's
// shape (one PaddingValues, compared by equals, and on a change the node's state set and invalidate() called, as the
// served PaddingValuesConsumingModifierElement does) and from ConsumedInsetsModifierNode, the base it fills in.
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

public final class StateNode extends ConsumedInsetsModifierNode {
    /** The padding this node consumes. */
    public PaddingValues state;

    /** Recomputes the consumed insets after state changed and hands them to the descendants. */
    public void invalidate() {
        updateConsumedInsets();
    }

    @Override
    public WindowInsets computeConsumedInsets(WindowInsets insets) {
        return WindowInsetsKt.add(insets, WindowInsetsKt.asInsets(this.state));
    }
}
