// A cancellation exception thrown when a scope is left (as Compose's PlatformOptimizedCancellationException): it carries no stack trace.
package unnamed;

import java.util.concurrent.CancellationException;

public class ScopedCancellationException extends CancellationException {
    public final byte kind;

    public ScopedCancellationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
