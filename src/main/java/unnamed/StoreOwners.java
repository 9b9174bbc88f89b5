// Holder of the composition's view-model store owner (StoreOwners.current = LocalViewModelStoreOwner.current), handing
// on to ViewModelLookup.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwners {
    private StoreOwners() {
    }

    /** The owner the composition's screen keeps its models in; null when there is none. */
    public static ViewModelStoreOwner current(Composer composer) {
        return ViewModelLookup.currentOwner(composer);
    }
}
