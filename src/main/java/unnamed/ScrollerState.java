// Scroll position of a single-line text field (Compose's TextFieldScrollerPosition): the current offset and its maximum.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ScrollerState {
    /** The current scroll offset in pixels. */
    public final MutableFloatState value = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    /** The largest offset the text can scroll to. */
    public final MutableFloatState maxValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);

    /** The direction it scrolls in: horizontal for a single-line field (its Saver stores whether it is vertical). */
    public final MutableState orientation = SnapshotStateKt.mutableStateOf(Orientation.Horizontal,
            SnapshotStateKt.structuralEqualityPolicy());
}
