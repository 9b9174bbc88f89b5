// Holder of Compose's semantics property keys under the names the decompiled code reads (ParameterName.disabled, ...),
// handing on to the served SemanticsProperties.
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ParameterName {
    private ParameterName() {
    }

    /** SemanticsProperties.Disabled (set to Unit by disabled()). */
    public static final SemanticsPropertyKey disabled = SemanticsProperties.INSTANCE.getDisabled();

    /** SemanticsProperties.StateDescription: the value as text (the stateDescription property). */
    public static final SemanticsPropertyKey valueText = SemanticsProperties.INSTANCE.getStateDescription();

    /** SemanticsProperties.VerticalScrollAxisRange: the vertical scroll position, its maximum and direction. */
    public static final SemanticsPropertyKey scrollRange = SemanticsProperties.INSTANCE.getVerticalScrollAxisRange();
}
