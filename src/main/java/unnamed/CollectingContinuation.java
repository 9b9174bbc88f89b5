/*
 * Continuation for CameraConfig.findCamera. On resume it records the result, sets the sign bit of
 * state, and calls findCamera again with two null arguments and itself.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectingContinuation extends ContinuationBase {
    public ArrayList buffer;
    public Object result;
    public int state;
    public final CameraConfig owner;

    public CollectingContinuation(CameraConfig owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.findCamera(null, null, this);
    }
}
