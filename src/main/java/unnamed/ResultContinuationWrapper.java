/*
 * A continuation for SettingsStore.saveSelectedValue. On resumption it keeps the result, sets the
 * sign bit of state and calls saveSelectedValue again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuationWrapper extends ContinuationBase {
    public Object savedValue;
    public int state;
    public final SettingsStore owner;

    public ResultContinuationWrapper(SettingsStore owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedValue = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveSelectedValue(this);
    }
}
