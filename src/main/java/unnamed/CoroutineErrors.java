// Holder of kotlinx.coroutines' exception steps under the name the decompiled coroutines call (ActorJob): each hands on
// to the served function.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.ExceptionsKt;

public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** handleCoroutineException: the context's CoroutineExceptionHandler gets the exception, else the global handlers. */
    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** CancellationException(message, cause). */
    public static CancellationException cancellation(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
