/*
 * A saved frame for the suspending ItemSource.process, keeping an entry, a config, a float and a
 * flag across suspension. invokeSuspend records the resumed value, sets label's sign bit and
 * re-enters process with this frame.
 */
package unnamed;

public final class ItemProcessContinuation extends ContinuationBase {
    public ItemEntry entry;
    public Object config;
    public float savedFloat;
    public boolean savedFlag;
    public Object result;
    public final ItemSource owner;
    public int label;

    public ItemProcessContinuation(ItemSource itemSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = itemSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
