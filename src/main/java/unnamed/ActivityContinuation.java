/*
 * Continuation for a suspending call on StreamerActivity. Each resume stores the result, sets the
 * sign bit of state, and re-enters onStartSuspend with this object.
 */
package unnamed;

import com.dorsara.streamer.StreamerActivity;

public final class ActivityContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final StreamerActivity owner;

    public ActivityContinuation(StreamerActivity owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.onStartSuspend(this);
    }
}
