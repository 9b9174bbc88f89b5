/*
 * Continuation frame for SuspendingOwner.continueWork that holds its input, resume label and
 * result. Resuming stores the result, sets the label's top bit and calls continueWork with this
 * frame.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {

    public Object input;
    public int label;
    public Object value;
    public final SuspendingOwner owner;

    public OwnerContinuation(SuspendingOwner owner, ContinuationBase databaseDeleteTask) {
        super(databaseDeleteTask);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWork(this);
    }
}
