/*
 * Holds the resumable state for a suspended StreamerHelpers.resumeWithException call.
 * invokeSuspend stores the incoming result and sets the sign bit of label to mark a resumption. It
 * then re-enters that call with itself as the continuation and reports COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendLambdaState extends ContinuationBase {
    public int label;
    public Object obj;
    public Object key;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.obj = obj;
        this.label |= Integer.MIN_VALUE;
        StreamerHelpers.resumeWithException(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendLambdaState(Continuation continuation) {
        super(continuation);
    }
}
