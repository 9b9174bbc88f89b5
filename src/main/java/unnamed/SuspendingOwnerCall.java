/*
 * Coroutine continuation for a suspending call on SuspendingOwner. When resumed, invokeSuspend
 * records the result and hands itself back to continueWith.
 */
package unnamed;

import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class SuspendingOwnerCall extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingOwner owner;

    public SuspendingOwnerCall(SuspendingOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits before re-entering continueWith.
        this.label |= 0x80000000;
        return this.owner.continueWith(null, this);
    }
}
