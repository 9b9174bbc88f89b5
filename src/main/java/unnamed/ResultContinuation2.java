/*
 * Continuation for a suspending load on its owner. On resumption it stores the result, sets the
 * sign bit of label and calls owner.load() again with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public final StateMachineOwner owner;

    public ResultContinuation2(StateMachineOwner stateMachineOwner, ContinuationBase completion) {
        super(completion);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so the state machine can tell it apart from a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
