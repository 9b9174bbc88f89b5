/*
 * Resumes a suspended CancellableContinuation once a job completes, passing on the job's final
 * state. An exceptional completion resumes it with a failure carrying the cause, and any other
 * state becomes the success value. The handler reports itself as not cancellable.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;

public final class ContinuationResumer extends ResumeHandler {
    public final CancellableContinuationImpl continuation;

    public ContinuationResumer(CancellableContinuationImpl continuationTarget) {
        this.continuation = continuationTarget;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override // unnamed.ResumeHandler
    public final void resumeWithResult(Throwable th) {
        Object result = getJob().getState$kotlinx_coroutines_core();
        boolean z = result instanceof CompletedExceptionally;
        CancellableContinuationImpl presenter = this.continuation;
        if (z) {
            presenter.resumeWith(CoroutineUtils.wrapFailure(((CompletedExceptionally) result).cause));
        } else {
            presenter.resumeWith(SourceMerger.wrapSuccess(result));
        }
    }
}
