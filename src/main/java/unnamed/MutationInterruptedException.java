package unnamed;

import java.util.concurrent.CancellationException;

// The cancellation given to a mutation that a newer one replaced, as Compose's MutationInterruptedException.

public final class MutationInterruptedException extends CancellationException {
    public final byte kind;

    public MutationInterruptedException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    /** No stack trace is filled in: the exception only carries the cancellation. */
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
