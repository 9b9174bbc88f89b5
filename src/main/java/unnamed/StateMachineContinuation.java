/*
 * Continuation for BooleanDefaultFlow's emit. When resumed it stores the result, sets the sign bit
 * of label and re-enters owner.emit with itself as the continuation, passing null as the value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends tk0 {
    public Object result;
    public int label;
    public final BooleanDefaultFlow owner;

    public StateMachineContinuation(BooleanDefaultFlow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object H(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
