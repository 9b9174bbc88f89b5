// Project name of the served Compose Modifier.Node: the base class of the app's modifier nodes.
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNode extends Modifier.Node {
}
