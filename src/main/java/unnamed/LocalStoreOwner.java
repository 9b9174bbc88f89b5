// Holder of the composition's view-model store owner as ComposableBlock2 calls it (LocalStoreOwner.current =
// LocalViewModelStoreOwner.current), handing on to ViewModelLookup.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LocalStoreOwner {
    private LocalStoreOwner() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return ViewModelLookup.currentOwner(composer);
    }
}
