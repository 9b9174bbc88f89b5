// A waiter that takes a result value (a failure comes as a FailureResult): hands it on to a suspended continuation.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public interface Presenter {

    /** Resumes the waiter with the value, or with the failure that a FailureResult carries. */
    void present(Object value);

    /** The waiter that resumes the given continuation. */
    static Presenter of(Continuation<? super Object> continuation) {
        return value -> continuation.resumeWith(value instanceof FailureResult
                ? ResultKt.createFailure(((FailureResult) value).exception)
                : value);
    }

    /** Inferred: an event posted to the waiter (DispatchRunnable2 kind 7) is presented as its value. */
    default void handle(Event event) {
        present(event);
    }

    /** Resumes the waiter with the value (CancellableContinuationHandler resumes it with Unit): present under that name. */
    default void resume(Object value) {
        present(value);
    }

    /** Releases the waiter with the value (TaggedCallback tag 5 releases it with Unit when its job ends): present. */
    default void release(Object value) {
        present(value);
    }

    /** Resumes the waiter with the failure (TaggedCallback tag 7), as a FailureResult value. */
    default void onError(Throwable error) {
        present(new FailureResult(error));
    }
}
