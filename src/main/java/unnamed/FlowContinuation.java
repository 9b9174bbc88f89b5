/*
 * Holds the state of a suspended DelegatingFlowGate.awaitInputClosed call. On resumption it
 * records the result, sets the sign bit of label and calls that method again with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DelegatingFlowGate owner;

    public FlowContinuation(
        DelegatingFlowGate owner,
        ContinuationBase completion
    ){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitInputClosed(this);
    }
}
