/*
 * Suspend state for ItemSource.load, where label and position keep progress across suspensions.
 * invokeSuspend stores the resumed result, sets the sign bit of resumeFlags and calls load again
 * with this object.
 */
package unnamed;

public final class ItemSourceContinuation extends ContinuationBase {
    public int label;
    public GridPosition position;
    public Object result;
    public int resumeFlags;
    public final ItemSource source;

    public ItemSourceContinuation(ItemSource itemSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.source = itemSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.source.load(this);
    }
}
