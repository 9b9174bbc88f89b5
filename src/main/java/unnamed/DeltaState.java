// Scroll state driven by a delta callback; tracks whether the last delta moved forward or backward.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class DeltaState {
    public final Function1 onDelta;
    public final MutableState canScrollForward = CoroutineUtils.mutableStateOf(Boolean.FALSE);
    public final MutableState canScrollBackward = CoroutineUtils.mutableStateOf(Boolean.FALSE);

    public DeltaState(Function1 onDelta) {
        this.onDelta = onDelta;
    }
}
