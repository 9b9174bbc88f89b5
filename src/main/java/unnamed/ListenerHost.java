// Project name of the served Compose DelegatableNode: a node or node interface that can be delegated to.
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface ListenerHost extends DelegatableNode {
}
