/*
 * A saved frame for BaseStreamerService.startRecording, keeping an index and a service reference
 * across suspension. On resumption it stores the result, sets label's sign bit and calls
 * startRecording again with this frame.
 */
package unnamed;

public final class StorageCheckContinuation extends ContinuationBase {
    public int index;
    public Object result;
    public BaseStreamerService source;
    public int label;
    public final BaseStreamerService owner;

    public StorageCheckContinuation(BaseStreamerService baseStreamerService, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = baseStreamerService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startRecording(this);
    }
}
