/*
 * Continuation for a suspending refreshState call on the owning view model: on resume it stores
 * the result and calls refreshState again with itself, so the call continues from the state held
 * in label.
 */
package unnamed;

public final class SuspendCallWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public Object value;
    public final StreamerViewModel owner;
    public StateSource continuation;
    public StateEntry entry;

    public SuspendCallWrapper(StreamerViewModel streamerViewModel, ContinuationBase completion) {
        super(completion);
        this.owner = streamerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
