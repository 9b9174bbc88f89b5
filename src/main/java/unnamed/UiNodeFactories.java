// Holder of the layout-node factory the settings screens create nodes with (UiNodeFactories.CONSTRUCTOR), handing on
// to the served ComposeUiNode.Constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeFactories {
    /** ComposeUiNode.Constructor: makes a new layout node. */
    public static final NodeFactory CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();

    private UiNodeFactories() {
    }
}
