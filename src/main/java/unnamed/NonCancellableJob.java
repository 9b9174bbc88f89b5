package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ChildHandle;

/**
 * A job that is always active. cancel does nothing, isActive is always true, and isCancelled and
 * isCompleted are always false.
 */
public final class NonCancellableJob extends ContextElementBase implements Job {
    public static final NonCancellableJob INSTANCE;

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final CancellationException getCancellationException() {
        // The job never ends, so asking for a cancellation cause throws instead of returning one.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final DisposableHandle invokeOnCompletion(ValueCallback handler) {
        // Handlers are never invoked. Both overloads return the shared NonDisposableHandle.
        return (DisposableHandle) NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ValueCallback handler) {
        return (DisposableHandle) NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final Object join(Continuation completion) {
        // Joining would never return, so it throws instead.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final ChildHandle attachChild(SharedHolder child) {
        return (ChildHandle) NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Always false, since the job counts as already started.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    static {
        NonCancellableJob instance = new NonCancellableJob(EmptyMarker.jobKey);
        INSTANCE = instance;
    }
}
