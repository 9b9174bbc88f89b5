// Base of handlers run when a cancellable continuation is cancelled; it is a CancelHandler that says whether it may be cancelled.
package unnamed;

public abstract class CompletionHandlerBase implements CancelHandler {
    public abstract boolean isCancellable();
}
