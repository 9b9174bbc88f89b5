// Holder of the layout-node constructor as FilterLambda names it (ComposeUiNode.Constructor).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class UiNodeConstructors {
    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();

    private UiNodeConstructors() {
    }
}
