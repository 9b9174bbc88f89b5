package unnamed;

import kotlinx.coroutines.Job;

/**
 * Shared no-op handle: disposing does nothing, there is no parent, and child cancellation is never
 * accepted.
 */
public final class NonDisposableHandle implements ny0, s70 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
