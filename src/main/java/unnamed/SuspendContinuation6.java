/*
 * Continuation state for EglCore.process. It keeps the fields process needs across suspensions and
 * resumes by calling process again with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public ResultCollector collector;
    public final EglCore host;
    public ValueFunction nextCall;
    public Object lastResult;
    public int labelBits;
    public SizedIntState sharedState;

    public SuspendContinuation6(EglCore eglCore, ContinuationBase continuation) {
        super(continuation);
        this.host = eglCore;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the top bit of labelBits and stores the resumed value in lastResult. It then
        // re-enters process with null arguments and this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.process(null, null, this);
    }
}
