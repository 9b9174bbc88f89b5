// Shrunk holder of the remembered child lifecycle owner that ComposableBlock kind 0 provides to its content (w63.B):
// it follows the composition's LocalLifecycleOwner but never rises above maxState, so content shown with CREATED
// stays stopped while the screen runs (inferred from its one Java caller, which picks RESUMED or CREATED).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

public final class w63 {
    private w63() {
    }

    /** A lifecycle owner at the lower of the parent's state and maxState. */
    public static final class CappedLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);
        Lifecycle.State maxState = Lifecycle.State.RESUMED;
        Lifecycle parent;

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        void update() {
            if (parent == null) {
                return;
            }
            Lifecycle.State parentState = parent.getCurrentState();
            Lifecycle.State target = parentState.compareTo(maxState) < 0 ? parentState : maxState;
            Lifecycle.State current = registry.getCurrentState();
            // A registry never goes back to INITIALIZED, and DESTROYED is final.
            if (current == Lifecycle.State.DESTROYED || (target == Lifecycle.State.INITIALIZED && current != Lifecycle.State.INITIALIZED)) {
                return;
            }
            registry.setCurrentState(target);
        }
    }

    public static LifecycleOwner B(Lifecycle.State maxState, Composer composer) {
        LifecycleOwner parent = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new CappedLifecycleOwner();
            composer.updateRememberedValue(cached);
        }
        CappedLifecycleOwner owner = (CappedLifecycleOwner) cached;
        owner.maxState = maxState;
        owner.parent = parent.getLifecycle();
        owner.update();
        // The owner watches the parent while composed; leaving the composition destroys it.
        EffectsKt.DisposableEffect(parent, owner, scope -> {
            LifecycleEventObserver observer = (source, event) -> owner.update();
            parent.getLifecycle().addObserver(observer);
            return () -> {
                parent.getLifecycle().removeObserver(observer);
                if (owner.registry.getCurrentState() != Lifecycle.State.INITIALIZED) {
                    owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
                }
            };
        }, composer, 0);
        return owner;
    }
}
