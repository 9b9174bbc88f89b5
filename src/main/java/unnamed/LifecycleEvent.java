// A lifecycle event under the project's name: the served androidx Lifecycle.Event's values in the same order, with the
// served value each stands for (ComposeLambda2 kinds 9 and 10 hand one to IntParser's lifecycle effects).
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE(Lifecycle.Event.ON_CREATE),
    ON_START(Lifecycle.Event.ON_START),
    ON_RESUME(Lifecycle.Event.ON_RESUME),
    ON_PAUSE(Lifecycle.Event.ON_PAUSE),
    ON_STOP(Lifecycle.Event.ON_STOP),
    ON_DESTROY(Lifecycle.Event.ON_DESTROY),
    ON_ANY(Lifecycle.Event.ON_ANY);

    /** The served event this one stands for. */
    public final Lifecycle.Event served;

    LifecycleEvent(Lifecycle.Event served) {
        this.served = served;
    }
}
