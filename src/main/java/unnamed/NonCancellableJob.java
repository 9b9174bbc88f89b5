/*
 * A Job that is permanently active and never cancels or completes. Cancellation calls do nothing,
 * completion handlers and children are accepted but never notified, and waiting on it fails at
 * once.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class NonCancellableJob extends ContextElementBase implements Job {
    /**
     * Single shared instance, created in the static block below under Job.Key.
     */
    public static final NonCancellableJob INSTANCE;

    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }

    /**
     * Ignored, so the job stays active whatever the cause.
     */
    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final CancellationException getCancellationException() {
        // There is never a cancellation cause, so asking for one throws instead of returning.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        // The handler is not stored and never runs; the shared NonDisposableHandle is returned in
        // place of a registration.
        return (DisposableHandle) NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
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
        // Neither completed nor cancelled at any time, which matches isActive above.
        return false;
    }

    @Override
    public final Object join(Continuation completion) {
        // Throws rather than suspending, since the job would never finish.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        // The child is not tracked, so it is neither cancelled nor awaited through this job.
        return (ChildHandle) NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already running and cannot be started again.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    static {
        // Keying by Job.Key makes this the Job element of any context it is added to.
        NonCancellableJob instance = new NonCancellableJob(Job.Key);
        INSTANCE = instance;
    }

    // Members of the served Job that the decompiled copy leaves out, as kotlinx.coroutines.NonCancellable has them.
    @Override
    public final Job getParent() {
        return null;
    }

    // cancel() and cancel(Throwable) are hidden in the served Job (synthetic to javac); kept for old binary callers.
    public final void cancel() {
    }

    public final boolean cancel(Throwable cause) {
        return false;
    }

    @Override
    public final Sequence<Job> getChildren() {
        return SequencesKt.emptySequence();
    }

    @Override
    public final SelectClause0 getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Job plus(Job other) {
        // The other job replaces this one, since both occupy the Job slot.
        return other;
    }
}
