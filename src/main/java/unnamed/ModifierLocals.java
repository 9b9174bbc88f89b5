// Holder of Compose's traversal of TraversableNodes by key (androidx.compose.ui.node.TraversableNodeKt) under the
// name the insets nodes call it (ConsumedInsetsModifierNode), each handing on to the served function.
package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.TraversableNodeKt;
import kotlin.jvm.functions.Function1;

public final class ModifierLocals {
    private ModifierLocals() {
    }

    /**
     * Visits the node's ancestors with the traverse key, nearest first, while the visitor returns true
     * (traverseAncestors): on attach the node reads what its ancestor provides.
     */
    public static void provide(DelegatableNode node, Object key, Function1 visitor) {
        TraversableNodeKt.traverseAncestors(node, key, visitor);
    }

    /**
     * Visits the node's descendants with the traverse key; the visitor's TraverseDescendantsAction says whether to go
     * on below the visited one (traverseDescendants): the node hands a changed value on to them.
     */
    public static void update(DelegatableNode node, Object key, Function1 visitor) {
        TraversableNodeKt.traverseDescendants(node, key, visitor);
    }
}
