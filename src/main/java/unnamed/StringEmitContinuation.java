// Continuation of ConnectionFlow's string-with-default branch (tag 2) while the downstream emit is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class StringEmitContinuation extends EmitContinuation {
    public StringEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(owner, completion);
    }
}
