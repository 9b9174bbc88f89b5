package unnamed;

/**
 * The empty defaults let implementers override only the callbacks they need.
 */
public interface LifecycleCallbacks extends LifecycleListener {
    default void onStart(LifecycleHost lifecycleHost) {
    }

    default void onStop(LifecycleHost lifecycleHost) {
    }

    default void onResume(LifecycleHost lifecycleHost) {
    }
}
