// Continuation of ConnectionFlow's collect-latest branch (tag 0): it keeps the value while the previous job is joined.
package unnamed;

import kotlin.coroutines.Continuation;

public final class LatestEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object value;
    public final ConnectionFlow owner;

    public LatestEmitContinuation(ConnectionFlow owner, Continuation completion) {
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
