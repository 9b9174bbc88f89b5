/*
 * Continuation frame that, on resume, re-enters delegate.dispatch with two zero arguments and
 * itself.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public final SuspendingDelegate delegate;
    public Object result;
    public int label;

    public DelegatingContinuation(SuspendingDelegate wrapper, ContinuationBase part) {
        super(part);
        this.delegate = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever dispatch returns, after storing the result and setting label's sign
        // bit.
        return this.delegate.dispatch(0L, 0L, this);
    }
}
