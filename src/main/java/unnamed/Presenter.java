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
}
