/*
 * A coroutine that is also a Deferred. await and onAwait come from the inherited job machinery,
 * and getCompleted reads the job's current state without suspending. A finished state is either
 * unboxed into the result or, when it completed exceptionally, has its cause thrown.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.selects.SelectClause1;
import kotlin.coroutines.Continuation;

public class DeferredCoroutine extends AbstractCoroutine implements Deferred {
    @Override
    public final Object getCompleted() {
        // Every throwable raised below, including the stored cause, leaves through sneakyThrow
        // without being wrapped.
        try {
            Object state = currentState();
            if (!(state instanceof Incomplete)) {
                if (state instanceof CompletedExceptionally) {
                    throw ((CompletedExceptionally) state).cause;
                }
                return JobSupportKt.unboxState(state);
            }
            // Reached while the state is still Incomplete; null is returned only if Errors.error
            // returns normally.
            Errors.error("This job has not completed yet");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parent-job and active flags go straight to AbstractCoroutine.
     */
    public DeferredCoroutine(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

    // rethrows the original throwable unchanged, even when it is checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The job's current state, read from the served JobSupport.
    private Object currentState() {
        return getState$kotlinx_coroutines_core();
    }

    // await and onAwait as the served DeferredCoroutine has them: JobSupport's await machinery.
    @Override
    public final Object await(Continuation completion) {
        return awaitInternal(completion);
    }

    @Override
    public final SelectClause1 getOnAwait() {
        return getOnAwaitInternal();
    }
}
