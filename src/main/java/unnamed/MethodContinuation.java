/*
 * Continuation for BaseStreamerService.retryConnection: on resume it stores the result, sets the
 * sign bit of stateBits, and calls retryConnection again with itself to continue the suspended
 * call.
 */
package unnamed;

public final class MethodContinuation extends ContinuationBase {
    public Object result;

    public int stateBits;

    public final BaseStreamerService owner;

    public MethodContinuation(BaseStreamerService owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.retryConnection(null, this);
    }
}
