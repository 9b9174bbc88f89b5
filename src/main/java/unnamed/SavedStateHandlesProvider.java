/*
 * Collects saved state for a lazily created holder of SavedStateHandles. restoreState pulls this
 * provider's entry from the registry once and keeps it, and saveState merges that kept state with
 * each handle's current state into one Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import kotlin.Pair;

import java.util.Iterator;
import java.util.Map;

public final class SavedStateHandlesProvider implements SavedStateProvider {
    public final SavedStateRegistry owner;
    public final LazyValueImpl handles;
    public Bundle savedState;
    /**
     * Set by restoreState and cleared by saveState, so each save allows one fresh restore.
     */
    public boolean restored;

    public SavedStateHandlesProvider(SavedStateRegistry owner, ViewModelStoreOwner viewModelStoreOwner) {
        super();
        this.owner = owner;
        StateHolder it = new StateHolder(viewModelStoreOwner, (byte) 17);
        // The holder is built on the first getValue, which saveState and restoreState both
        // trigger.
        this.handles = new LazyValueImpl(it);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = ComposableLambdaFactory.bundleOf(new Pair[]{});
        Bundle it = savedState;
        // Kept entries go in first so the keys of handles not yet created still survive a save.
        if (it != null) {
            bundle.putAll(it);
        }
        Iterator iterator = ((SavedStateHandlesVM) handles.getValue()).getHandles().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Bundle value = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // Handles with nothing to save add no key.
            if (!value.isEmpty()) {
                bundle.putBundle(key, value);
            }
        }
        restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!restored) {
            // Consuming removes the entry from the registry, so a later call gets null.
            Bundle localRestoredState = owner.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle newState = ComposableLambdaFactory.bundleOf(new Pair[]{});
            Bundle bundle = savedState;
            if (bundle != null) {
                newState.putAll(bundle);
            }
            // Registry entries overwrite held entries that have the same key.
            if (localRestoredState != null) {
                newState.putAll(localRestoredState);
            }
            savedState = newState;
            restored = true;
            // Forces the lazy handles holder to be created
            SavedStateHandlesVM value = (SavedStateHandlesVM) handles.getValue();
        }
    }
}
