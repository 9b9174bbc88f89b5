/*
 * Cancel handler that disposes every handle in an array of holders when invoked, whatever the
 * cause passed in.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final rs[] handles;

    public DisposeHandlersOnCancel(rs[] handleHolders) {
        this.handles = handleHolders;
    }

    @Override
    public final void invoke(Throwable th) {
        disposeAll();
    }

    public final void disposeAll() {
        // Handles are disposed in array order; a holder whose handle is null stops the loop with a
        // NullPointerException, leaving later handles undisposed.
        for (rs holder : this.handles) {
            Disposable disposable = holder.handle;
            if (disposable == null) {
                ObjectEquality.throwUninitialized("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override
    public final String toString() {
        rs[] handleHolders = this.handles;
        // Concatenating the array prints its type and identity hash, not the holders.
        return "DisposeHandlersOnCancel[" + handleHolders + "]";
    }
}
