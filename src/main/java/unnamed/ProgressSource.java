// The progress a slider-like control shows (ActionHandler kind 2 gives it progress semantics: its value as text and a
// set-progress action); a fraction from 0 to 1 (inferred: the text rounds it to two decimals).
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ProgressSource {
    public final MutableFloatState progress;

    public ProgressSource(float initial) {
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(initial);
    }
}
