package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The ComposeUiNode setters as LayerPreviewLambda names them. */
public final class ComposeSlotKeys {
    public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    private ComposeSlotKeys() {
    }

    /** The one instance (ComposeUiNode's companion), as the node interface holds it. */
    public static final ComposeSlotKeys DEFAULT = new ComposeSlotKeys();

    /** The box scope the layer preview aligns its children in. */
    public static final ComposeSlotKeys INSTANCE = DEFAULT;

    /** BoxScope.align: modifier aligned in the box. */
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
