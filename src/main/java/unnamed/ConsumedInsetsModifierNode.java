/*
 * Modifier node that publishes its consumed window insets through a modifier local under a fixed
 * key, which is also its traverse key. Subclasses supply computeConsumedInsets. Attaching provides
 * the local and computes the first value, updateConsumedInsets recomputes and republishes, and
 * detaching republishes after setting consumedInsets back to insets.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.node.TraversableNode;

public abstract class ConsumedInsetsModifierNode extends ModifierNode implements TraversableNode {
    public WindowInsets insets = CoroutineLauncher.EMPTY;
    public WindowInsets consumedInsets = CoroutineLauncher.EMPTY;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onAttach() {
        ModifierLocals.provide(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsSupplier(this, (byte) 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        this.consumedInsets = this.insets;
        ModifierLocals.update(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsSupplier(this, (byte) 0));
    }

    @Override
    public final void onReset() {
        // Clears only insets; consumedInsets keeps its value until the next update.
        this.insets = CoroutineLauncher.EMPTY;
    }

    public abstract WindowInsets computeConsumedInsets(WindowInsets insets);

    public void updateConsumedInsets() {
        this.consumedInsets = computeConsumedInsets(this.insets);
        ModifierLocals.update(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsSupplier(this, (byte) 0));
    }
}
