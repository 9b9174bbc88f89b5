package unnamed;

public final class ContinuationWrapper3 extends ContinuationBase {
    public CoroutineJob2 collector;
    public Object result;
    public int label;
    public final SuspendAction owner;

    public ContinuationWrapper3(SuspendAction owner, ContinuationBase cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes and the lower bits of label stay as they were. result is
        // stored before owner.run is called.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0L, null, this);
    }
}
