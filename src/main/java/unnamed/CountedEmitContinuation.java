// Continuation of ConnectionFlow's counted branch (tag 6) while the downstream emit is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class CountedEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ConnectionFlow owner;

    public CountedEmitContinuation(ConnectionFlow owner, Continuation completion) {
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
