/*
 * Wraps one handle and, when onCancel is called, releases it in the way the kind byte selects.
 * toString uses the same kind to build a label, so the kind must match the handle's real type in
 * both methods.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import kotlinx.coroutines.DisposableHandle;

public final class CancelHandlerImpl implements CancelHandler {
    /**
     * 0 means the handle is a ScheduledFuture, 1 means a ValueCallback, and any other value means
     * a DisposableHandle; a mismatch throws ClassCastException on use.
     */
    public final byte kind;
    public final Object handle;

    public CancelHandlerImpl(Object handle, byte kind) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void onCancel(Throwable cause) {
        switch (kind) {
            // cancel(false) stops a task that has not started yet but does not interrupt one that
            // is already running.
            case 0:
                ((ScheduledFuture) handle).cancel(false);
                break;
            case 1:
                ((ValueCallback) handle).invoke(cause);
                break;
            // Every kind other than 0 or 1 ends up here, not just 2.
            default:
                ((DisposableHandle) handle).dispose();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) handle) + "]";
            case 1:
                // The label uses the callback's simple class name but applies hexAddress to this
                // wrapper, not to the callback.
                return "CancelHandler.UserSupplied[" + ((ValueCallback) handle).getClass().getSimpleName() + "@" + ColorScheme2.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) handle) + "]";
        }
    }
}
