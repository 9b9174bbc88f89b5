// Base of the decompiled job-completion handlers (ContinuationResumer): the served kotlinx.coroutines JobNode, with its two
// abstract members under the names the code overrides.
package unnamed;

import kotlinx.coroutines.JobNode;

public abstract class ResumeHandler extends JobNode {

    /** Whether the handler runs as soon as the job starts cancelling (JobNode.onCancelling), not only on completion. */
    public abstract boolean isCancellable();

    /** Runs when the job completes (JobNode.invoke); cause is the job's failure, null on success. */
    public abstract void resumeWithResult(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return isCancellable();
    }

    @Override
    public final void invoke(Throwable cause) {
        resumeWithResult(cause);
    }
}
