/*
 * LifecycleObserver whose onStart, onStop and onResume callbacks default to doing nothing, so
 * implementers override only the ones they need.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks extends LifecycleObserver {
    default void onStart(LifecycleOwner lifecycleHost) {
    }

    default void onStop(LifecycleOwner lifecycleHost) {
    }

    default void onResume(LifecycleOwner lifecycleHost) {
    }
}
