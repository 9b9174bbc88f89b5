// Holder of the Compose state and content steps UiHelpers calls, handing on to the served runtime.
package unnamed.uihelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class StreamerUiState {
    private StreamerUiState() {
    }

    /** collectAsState in the composition's own context. */
    public static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** Composes content in place. */
    public static void showContent(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed & 0xe);
    }
}
