/*
 * Continuation for a suspending call on ValueOwner. On resume it stores the result, sets the top
 * bit of flags, and calls updateValue again with itself.
 */
package unnamed;

public final class ValueHolder2 extends ContinuationBase {
    public Object value;
    public int flags;
    public final ValueOwner owner;

    public ValueHolder2(ValueOwner valueOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = valueOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updateValue(this);
    }
}
