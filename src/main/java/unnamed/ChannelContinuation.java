/*
 * Keeps the progress of the owner's suspending startIdleTimer call; on resume it stores the
 * result, sets the label's sign bit and re-enters startIdleTimer with itself.
 */
package unnamed;

public final class ChannelContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public BaseStreamerService pending;
    public final BaseStreamerService owner;

    public ChannelContinuation(BaseStreamerService service, ContinuationBase completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startIdleTimer(this);
    }
}
