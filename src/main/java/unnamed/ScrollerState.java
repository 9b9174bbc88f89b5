// Scroll position of a single-line text field (Compose's TextFieldScrollerPosition): the current offset and its maximum.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ScrollerState {
    /** The current scroll offset in pixels. */
    public final MutableFloatState value = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    /** The largest offset the text can scroll to. */
    public final MutableFloatState maxValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
}
