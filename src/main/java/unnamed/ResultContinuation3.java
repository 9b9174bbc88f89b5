/*
 * Continuation that re-enters ResultOwner.resumeWith when its suspended call completes.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final ResultOwner owner;

    public ResultContinuation3(ResultOwner resultOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = resultOwner;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Stores the result and sets the top bit of label before calling the owner with 0 and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(0L, this);
    }
}
