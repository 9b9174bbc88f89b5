// The node of ValueModifierElement (as foundation-layout's node of Modifier.onConsumedWindowInsetsChanged(block)):
// passes the insets its ancestors consumed to the callback in value and consumes nothing more itself. Inferred from
// the element's shape (one callback compared by identity; on a new callback the node's value set and
// onValueChanged() called, as the served ConsumedInsetsModifierElement does) and from ConsumedInsetsModifierNode,
// the base it fills in.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

public final class ModifierNodeWithValue extends ConsumedInsetsModifierNode {
    /** Told the consumed insets each time they are computed. */
    public ValueCallback value;

    /** Recomputes the consumed insets, so that a new callback hears of them. */
    public void onValueChanged() {
        updateConsumedInsets();
    }

    @Override
    public WindowInsets computeConsumedInsets(WindowInsets insets) {
        this.value.invoke(insets);
        return insets;
    }
}
