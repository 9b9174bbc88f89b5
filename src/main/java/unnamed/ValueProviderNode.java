package unnamed;

import androidx.compose.ui.node.TraversableNode;

public final class ValueProviderNode extends ModifierNode implements TraversableNode {

    public final ValueSource source;

    // Shared value returned by every node
    public static final ByteTagged defaultValue;

    static {
        // Created once when the class loads.
        defaultValue = new ByteTagged((byte) 3);
    }

    public ValueProviderNode(ValueSource source) {
        this.source = source;
    }

    /**
     * The source field plays no part in the returned value.
     */
    @Override
    public Object getTraverseKey() {
        return defaultValue;
    }
}
