/*
 * Completion handler that disposes the wrapped handle when notified through onCancel, and reports
 * itself as not cancellable.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class JobCompletionHandler extends CompletionHandlerBase {
    public final DisposableHandle job;

    public JobCompletionHandler(DisposableHandle job) {
        this.job = job;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancel(Throwable cause) {
        job.dispose();
    }
}
