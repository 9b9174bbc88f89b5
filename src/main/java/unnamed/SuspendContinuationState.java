/*
 * Holds the suspended locals of BaseViewModel.execute. On resumption, the result goes into
 * valueInput, the top bit of labelBits is set, and execute is called again with a null first
 * argument and this object.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendContinuationState extends ContinuationBase {
    public Object valueInput;
    public CoroutineScope sourceItem;
    public StringWrapper resultHolder;
    public int labelBits;
    public final BaseViewModel owner;

    public SuspendContinuationState(BaseViewModel baseViewModel, ContinuationBase completion) {
        super(completion);
        // The owner is kept so resumption re-enters execute on the same view model.
        this.owner = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.valueInput = obj;
        this.labelBits |= 0x80000000;
        BaseViewModel baseViewModel = this.owner;
        return baseViewModel.execute(null, this);
    }
}
