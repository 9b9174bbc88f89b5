package unnamed;

// The cancellation given to a mutation that a newer one replaced, as Compose's MutationInterruptedException: a
// ScopedCancellationException (no stack trace) under its own name.

public final class MutationInterruptedException extends ScopedCancellationException {
    public MutationInterruptedException(String message, byte kind) {
        super(message, kind);
    }
}
