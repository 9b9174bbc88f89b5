/*
 * Continuation object that stores the resumed result and a state label, then re-enters
 * ConfigApplier.applyOutgoingConnections with itself as the continuation.
 */
package unnamed;

public final class ApplyOutgoingContinuation extends ContinuationBase {
    public int label;
    public final ConfigApplier owner;
    public Object state;
    public ConnectionSettings2 value;

    public ApplyOutgoingContinuation(ConfigApplier configApplier, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = configApplier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Sets the sign bit of label, which Kotlin suspend state machines read as the resumption
        // flag.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyOutgoingConnections(null, null, this);
    }
}
