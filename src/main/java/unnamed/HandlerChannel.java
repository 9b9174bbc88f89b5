// The channel whose writeHandlerReference property WriteHandlerProperty refers to: the continuation of the writer
// that waits on it (a kotlinx.coroutines CancellableContinuation, null while no writer waits).
// Inferred (plainest form): no file shows the rest of this class; its only caller, WriteHandlerProperty, reads and
// writes this one property through the static accessors below.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public class HandlerChannel {
    private CancellableContinuation writeHandlerReference;

    public static CancellableContinuation getWriteHandlerReference(HandlerChannel channel) {
        return channel.writeHandlerReference;
    }

    public static void setWriteHandlerReference(HandlerChannel channel, CancellableContinuation continuation) {
        channel.writeHandlerReference = continuation;
    }
}
