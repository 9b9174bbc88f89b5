/*
 * Callback contract for player data and lifecycle events. Implementors supply onDataReceived and
 * onStop, and by default both close() and onPaused() fall back to onStop().
 */
package unnamed;

public interface PlayerEventListener extends ListenerHost {
    @Override
    default void close() {
        onStop();
    }

    default long getTimeoutUs() {
        int flags = TimeConstants.DEFAULT_FLAGS;
        return TimeConstants.DEFAULT_TIMEOUT_US;
    }

    default boolean isSeekable() {
        // Reports non-seekable unless an implementor overrides it.
        return false;
    }

    default void onPaused() {
        onStop();
    }

    default void onPrepared() {
    }

    void onDataReceived(PointerStateResolver state, DataSink sink, long timestamp);

    void onStop();
}
