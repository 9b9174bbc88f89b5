/*
 * Modifier node that holds a State source and reports one shared traverse key, so every node of
 * this type is found under the same key.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.node.TraversableNode;

public final class ValueProviderNode extends ModifierNode implements TraversableNode {

    public final State source;

    // Shared value returned by every node
    public static final ByteTagged defaultValue;

    static {
        // Created once at class load and returned by every instance.
        defaultValue = new ByteTagged((byte) 3);
    }

    public ValueProviderNode(State source) {
        this.source = source;
    }

    @Override
    public Object getTraverseKey() {
        return defaultValue;
    }
}
