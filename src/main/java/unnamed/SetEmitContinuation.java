// Continuation of ConnectionFlow's string-set-with-default branch (tag 3) while the downstream emit is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SetEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ConnectionFlow owner;

    public SetEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emitWith that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitWith(null, this);
    }
}
