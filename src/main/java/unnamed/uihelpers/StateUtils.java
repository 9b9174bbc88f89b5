// Holder of the Compose state step UiHelpers calls, handing on to the served runtime.
package unnamed.uihelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class StateUtils {
    private StateUtils() {
    }

    /** rememberUpdatedState: a State that always holds the latest value passed in. */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
