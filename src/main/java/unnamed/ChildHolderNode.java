// Project name of the served Compose DelegatingNode: a node that delegates to other nodes.
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public abstract class ChildHolderNode extends DelegatingNode {
}
