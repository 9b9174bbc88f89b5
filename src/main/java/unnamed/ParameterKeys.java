// Holder of Compose's semantics action keys under the names the decompiled code reads (ParameterKeys.progressAction,
// ...), handing on to the served SemanticsActions.
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ParameterKeys {
    private ParameterKeys() {
    }

    /** SemanticsActions.SetProgress (set by setProgress(label, action)). */
    public static final SemanticsPropertyKey progressAction = SemanticsActions.INSTANCE.getSetProgress();

    /** SemanticsActions.ScrollByOffset: the suspend scroll by a packed Offset, returning the consumed Offset. */
    public static final SemanticsPropertyKey scrollBy = SemanticsActions.INSTANCE.getScrollByOffset();
}
