// The layout-node factory that Composer.createNode takes, as the settings screens name its type.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public interface NodeFactory extends Function0<ComposeUiNode> {
}
