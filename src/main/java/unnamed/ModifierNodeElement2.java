// Project name of the served Compose ModifierNodeElement: the element that creates and updates a ModifierNode.
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

public abstract class ModifierNodeElement2 extends ModifierNodeElement<ModifierNode> {
}
