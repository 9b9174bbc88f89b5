package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, touched (getClass) by the inlined Layout bodies before the node setters. */
public final class ComposeDebugGroup {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private ComposeDebugGroup() {
    }
}
