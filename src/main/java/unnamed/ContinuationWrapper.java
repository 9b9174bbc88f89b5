/*
 * Coroutine continuation frame that, when resumed, feeds itself back into
 * DurationFactory.suspendCall.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public int label;

    public ContinuationWrapper(Continuation wrapper) {
        super(wrapper);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then returns COROUTINE_SUSPENDED whatever suspendCall does.
        this.label |= Integer.MIN_VALUE;
        DurationFactory.suspendCall(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
