// Holder of the layout node factory that the Java screens hand to Composer.createNode under each name they call it
// (LAYOUT_NODE; UiNodeFactories.CONSTRUCTOR and UiNodeConstructors.layoutNode through the subclasses): the served
// ComposeUiNode constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public class NodeConstructors {
    /** ComposeUiNode.Constructor: makes the LayoutNode of a Layout. */
    public static final Function0<ComposeUiNode> LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> layoutNode = LAYOUT_NODE;
    public static final NodeFactory CONSTRUCTOR = LAYOUT_NODE::invoke;

    NodeConstructors() {
    }
}
