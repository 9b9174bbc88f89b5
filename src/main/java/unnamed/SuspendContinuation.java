/*
 * Same resume pattern with no owner: invokeSuspend records the result, flags the top bit of
 * resumeState and re-enters Painter.runSuspending with a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        resumeState |= 0x80000000;
        return Painter.runSuspending(null, this);
    }
}
