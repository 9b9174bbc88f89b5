// Holder of the layout node factories that the Java screens hand to Composer.createNode: the served ComposeUiNode constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeConstructors {
    /** ComposeUiNode.Constructor: makes the LayoutNode of a Layout. */
    public static final Function0<ComposeUiNode> LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();

    private NodeConstructors() {
    }
}
