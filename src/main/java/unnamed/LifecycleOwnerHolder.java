// A lifecycle effect's subject (ComposeLambda2 kind 9): the LifecycleOwner whose lifecycle is watched and the action
// run when the watched event comes (inferred from IntParser.observeLifecycle's use, the shape of LifecycleEventEffect).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder {
    /** The owner whose lifecycle is watched; null watches the composition's LocalLifecycleOwner. */
    public final LifecycleOwner owner;
    /** Run on each watched event. */
    public final Action onEvent;

    public LifecycleOwnerHolder(LifecycleOwner owner, Action onEvent) {
        this.owner = owner;
        this.onEvent = onEvent;
    }
}
