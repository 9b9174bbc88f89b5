// Continuation of ConnectionFlow's string-set-with-default branch (tag 3) while the downstream emit is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SetEmitContinuation extends EmitContinuation {
    public SetEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(owner, completion);
    }
}
