/*
 * Cancellation raised when a coroutine scope leaves the composition; kind 1 selects the first
 * message and any other kind the second.
 */
package unnamed;

public final class ScopeLeftException extends ScopedCancellationException {
    public ScopeLeftException(byte kind) {
        super((kind == 1) ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 1);
    }
}
