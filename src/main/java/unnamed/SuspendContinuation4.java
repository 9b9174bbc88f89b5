/*
 * Carries the progress of ItemSource.continueWith across suspension; resuming stores the result,
 * sets the label's sign bit and calls continueWith again with this object.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {

    public int label;

    public Object result;

    public final ItemSource owner;

    public SuspendContinuation4(ItemSource mediaPager, ContinuationBase completion) {
        super(completion);
        this.owner = mediaPager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
