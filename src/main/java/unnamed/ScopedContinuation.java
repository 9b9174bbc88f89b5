/*
 * Continuation frame that stores locals for a suspending SequenceOwner.resume call, among them
 * indices, a size and a long offset, plus the result and label.
 */
package unnamed;

public final class ScopedContinuation extends ContinuationBase {
    public k10 collector;
    public CoroutineState state;
    public PendingItem pending;
    public int index;
    public int count;
    public int step;
    public int size;
    public long offset;
    public Object result;
    public int label;
    public final SequenceOwner owner;

    public ScopedContinuation(SequenceOwner sequenceOwner, ContinuationBase cont) {
        super(cont);
        this.owner = sequenceOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set and owner.resume is re-entered with a null first argument
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
