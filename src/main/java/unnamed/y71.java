// Holder of the snapshot-state functions under their shrunk name, handing on to the served SnapshotStateKt.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class y71 {
    private y71() {
    }

    /** flow.collectAsState(initial): the flow's latest value as Compose state, initial until it gives one. */
    public static State l(Flow flow, Object initial, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }
}
