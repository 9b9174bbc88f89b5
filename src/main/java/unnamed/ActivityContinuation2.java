/*
 * Resumable callback for StreamerActivity.loadOrientationSettings: it is chained to a parent
 * continuation through ContinuationBase and, when resumed, stores the incoming value and re-enters
 * that method with itself.
 */
package unnamed;

import com.dorsara.streamer.StreamerActivity;

public final class ActivityContinuation2 extends ContinuationBase {
    public StreamerActivity currentActivity;
    public Object result;
    public int resultState;
    public final StreamerActivity activity;

    public ActivityContinuation2(StreamerActivity streameractivity, ContinuationBase continuation) {
        super(continuation);
        activity = streameractivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only the top bit and leaves the lower bits of resultState as they were.
        resultState |= 0x80000000;
        return activity.loadOrientationSettings(this);
    }
}
