/*
 * Resume frame for ConnectionManager.releaseStreamerBase, re-entering that method with itself as
 * the continuation.
 */
package unnamed;

public final class SuspendingInvocation extends ContinuationBase {
    public BaseStreamerService savedService;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final BaseStreamerService owner;

    public SuspendingInvocation(BaseStreamerService baseStreamerService, ContinuationBase continuation) {
        super(continuation);
        this.owner = baseStreamerService;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resumed, so releaseStreamerBase picks up from
        // this frame's saved state. owner must be a ConnectionManager, or the cast fails.
        this.label |= Integer.MIN_VALUE;
        return ((ConnectionManager) this.owner).releaseStreamerBase(false, false, this);
    }
}
