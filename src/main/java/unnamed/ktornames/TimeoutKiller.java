// The request-timeout job of Ktor's HttpTimeout plugin as a suspend lambda: waits for the request timeout, then cancels the request's execution with HttpRequestTimeoutException.
package unnamed.ktornames;

import io.ktor.client.plugins.HttpRequestTimeoutException;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import unnamed.ContinuationImpl2;

/**
 * A suspend lambda compiled by hand into a state machine. Each invoke builds a fresh instance with
 * create, so its label starts at 0 and runs only once.
 */
public final class TimeoutKiller extends ContinuationImpl2 implements Function2<Object, Object, Object> {
    /**
     * timeout is read as a Long of milliseconds by delay, request is cast to the
     * HttpRequestBuilder named in the log and exception, and job is the Job cancelled when the
     * wait ends.
     */
    private final Object timeout;
    private final Object request;
    private final Object job;
    private final int kind;
    /**
     * Resume point: 0 before the first run, 1 after suspending in delay; any other value throws.
     */
    private int label;

    public TimeoutKiller(Object timeout, Object request, Object job, Continuation completion, int kind) {
        super(2, completion);
        this.timeout = timeout;
        this.request = request;
        this.job = job;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new TimeoutKiller(timeout, request, job, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new TimeoutKiller(timeout, request, job, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope argument is ignored by create, which copies only the captured timeout,
        // request, job and kind.
        return ((TimeoutKiller) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before calling delay so that, when delay resumes this
                // continuation, invokeSuspend re-enters at case 1 rather than starting the wait
                // again.
                label = 1;
                // delay returns the sentinel when it suspends; with a zero or negative timeout it
                // returns at once and control falls through to the cancel below.
                if (DelayKt.delay((Long) timeout, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // If the coroutine was cancelled during the wait, result holds that failure and
                // this rethrows it, so the request's job is never cancelled.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        HttpRequestBuilder builder = (HttpRequestBuilder) request;
        HttpRequestTimeoutException cause = new HttpRequestTimeoutException(builder);
        RequestTimeouts.INSTANCE.getLogger().trace("Request timeout: " + builder.getUrl());
        String message = cause.getMessage();
        ((Job) job).cancel(ExceptionsKt.CancellationException(message, cause));
        return Unit.INSTANCE;
    }
}
