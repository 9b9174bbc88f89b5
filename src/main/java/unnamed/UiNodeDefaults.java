package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The ComposeUiNode setters as ComposeLambda2 names them. */
public final class UiNodeDefaults {
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private UiNodeDefaults() {
    }

    /** The window metrics calculator before Android 11 (ComposeLambda2's window size classes). */
    public static final MetricsCalculator LEGACY_METRICS_CALCULATOR = new LegacyMetricsCalculator();
}
