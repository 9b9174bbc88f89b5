// Continuation of ConnectionFlow's drop-while branch (tag 5): it keeps the value while the predicate or the downstream is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class FilterEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object value;
    public final ConnectionFlow owner;

    public FilterEmitContinuation(ConnectionFlow owner, Continuation completion) {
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
