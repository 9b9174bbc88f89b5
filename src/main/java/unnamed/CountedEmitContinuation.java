// Continuation of ConnectionFlow's counted branch (tag 6) while the downstream emit is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class CountedEmitContinuation extends EmitContinuation {
    public CountedEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(owner, completion);
    }
}
