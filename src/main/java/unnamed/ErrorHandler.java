/*
 * A contract for handling a value under a continuation, testing whether a throwable is
 * recoverable, and transforming values.
 */
package unnamed;

public interface ErrorHandler {
    Object handle(SuspendContinuation continuation, Object obj);

    boolean isRecoverable(Throwable th);

    Object transform(Object obj);
}
