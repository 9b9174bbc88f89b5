package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, touched (getClass) by the inlined Layout bodies before the node setters. */
public final class ConfigDefaults {
    public static final ComposeUiNode.Companion defaultValue = ComposeUiNode.Companion;

    private ConfigDefaults() {
    }
}
