// Base of the continuations of ConnectionFlow's branches while a suspending call in them waits (Counted-, Filter-,
// Latest-, Set- and StringEmitContinuation, which its branches tell apart by type): the result, the label whose sign
// bit tells emitWith that the frame is being resumed, and the value a branch keeps across the wait.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object value;
    public final ConnectionFlow owner;

    protected EmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitWith(null, this);
    }
}
