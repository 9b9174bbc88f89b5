// Holder of the node property writes of the inlined Layout bodies, handing on to ComposerUpdater (the runtime's Updater.set).
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** Updater.set(value, setter): writes the property to the current node on insertion or when it changed. */
    public static void setProperty(Function2 setter, Composer composer, Object value) {
        ComposerUpdater.set(setter, composer, value);
    }

    /** Follows the write of the composite key hash; setProperty already did all the served Layout does. */
    public static void finishKeyHash(Composer composer) {
        ComposerUpdater.updateCompositeKeyHash(composer);
    }

    /** The owner's default view-model factory (the one its models are made by unless a screen gives another). */
    public static androidx.lifecycle.ViewModelProvider.Factory storeOf(androidx.lifecycle.ViewModelStoreOwner owner) {
        return ViewModelLookup.defaultFactory(owner);
    }

    /** The owner's default creation extras. */
    public static androidx.lifecycle.viewmodel.CreationExtras creationExtrasOf(
            androidx.lifecycle.ViewModelStoreOwner owner) {
        return ViewModelLookup.defaultExtras(owner);
    }
}
