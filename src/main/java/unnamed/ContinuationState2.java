/*
 * Holds the state of a suspended ConnectionFlow.emitWith call. When resumed, it stores the result,
 * sets the sign bit of label and calls emitWith again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationBase {
    public Object result;
    public int label;
    public final ConnectionFlow owner;

    public ContinuationState2(ConnectionFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitWith(null, this);
    }
}
