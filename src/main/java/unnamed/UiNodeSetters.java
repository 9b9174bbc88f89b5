package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, touched (getClass) by the inlined Layout bodies before the node setters. */
public final class UiNodeSetters {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private UiNodeSetters() {
    }
}
