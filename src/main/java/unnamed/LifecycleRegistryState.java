// Lifecycle registry of a project lifecycle owner: AndroidX's LifecycleRegistry under a project name, events handed on as they come.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleRegistryState extends LifecycleRegistry {
    /** enforceMainThread: the served registry always checks the main thread (its public constructor). */
    public LifecycleRegistryState(LifecycleOwner owner, boolean enforceMainThread) {
        super(owner);
    }

    public final void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
