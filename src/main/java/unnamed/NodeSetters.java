/*
 * Gives each of four ComposeUiNode setters, read once from ComposeUiNode.Companion, several static
 * names; every alias holds the same function object as its source field, so a screen may pass any
 * of them to an updater.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The ComposeUiNode setters under the names the screens give them. */
public final class NodeSetters {
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * Static fields initialise in text order, so these aliases must stay below the four fields
     * they copy or they would read null.
     */
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SET_KEY_HASH = setKeyHash;
    public static final Function2 modifier = setModifier;
    public static final Function2 localMap = setLocalMap;
    public static final Function2 measurePolicy = setMeasurePolicy;
    public static final Function2 keyHash = setKeyHash;
    public static final Function2 setResolvedCompositionLocals = setLocalMap;
    public static final Function2 setCompositeKeyHash = setKeyHash;

    private NodeSetters() {
    }
}
