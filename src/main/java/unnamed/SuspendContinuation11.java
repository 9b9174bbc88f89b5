/*
 * Continuation that records the value it is resumed with, sets the sign bit of its label, and
 * calls the owner's hasInternetAccess again, passing itself.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationBase {

    public BaseStreamerService sink;

    public Object value;

    public int label;

    public final ConnectionSettings owner;

    public SuspendContinuation11(ConnectionSettings owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the low 31 bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasInternetAccess(null, null, this);
    }
}
