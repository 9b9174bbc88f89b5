// The two visitors of a ConsumedInsetsModifierNode's traversals, merged into one Function1 with a kind byte (the node's
// insets are the insets its nearest ConsumedInsetsProvider ancestor has consumed).
// Kind 1 (on attach, over the ancestors): takes the nearest ancestor's consumedInsets as the node's insets and stops.
// Kind 0 (over the descendants): hands the node's consumedInsets to each nearest descendant, which recomputes (and hands
// on) its own only when they changed; the traversal then skips that descendant's subtree.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import kotlin.jvm.functions.Function1;

public final class ConsumedInsetsSupplier implements Function1<Object, Object> {
    public final ConsumedInsetsModifierNode node;
    public final byte kind;

    public ConsumedInsetsSupplier(ConsumedInsetsModifierNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object visited) {
        ConsumedInsetsModifierNode other = (ConsumedInsetsModifierNode) visited;
        switch (kind) {
            case 1:
                node.insets = other.consumedInsets;
                return Boolean.FALSE;
            default: {
                WindowInsets provided = node.consumedInsets;
                if (!provided.equals(other.insets)) {
                    other.insets = provided;
                    other.updateConsumedInsets();
                }
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}
