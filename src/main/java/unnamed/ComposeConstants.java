package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor, the factory of the layout node that Layout creates while inserting. */
public final class ComposeConstants {
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function0 NODE_FACTORY = nodeFactory;
    public static final Function0 Z = nodeFactory;
    public static final Function0 NoOpEffect = nodeFactory;

    private ComposeConstants() {
    }
}
