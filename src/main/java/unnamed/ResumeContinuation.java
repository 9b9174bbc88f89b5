/*
 * Resumes a suspended call on SuspendingOwner. Each invokeSuspend stores the incoming result, sets
 * the top bit of resumeState, and hands this continuation back to owner.resume to carry on.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final SuspendingOwner owner;

    public ResumeContinuation(SuspendingOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        resumeState |= 0x80000000;
        return owner.resume(this);
    }
}
