/*
 * Continuation for ConnectionsStore.processIntent. On resume it stores the incoming result, sets
 * the sign bit of label, and re-enters processIntent with itself so the suspended call continues
 * from its saved label.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationBase {
    public Object result;
    public int label;
    public final ConnectionsStore store;

    public SuspendContinuation7(ConnectionsStore connectionsStore, ContinuationBase continuationBase) {
        super(continuationBase);
        this.store = connectionsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.processIntent(null, this);
    }
}
