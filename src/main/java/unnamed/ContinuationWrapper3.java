/*
 * Continuation frame for a suspending withTimeout call on an AwaitPointerEventScope, holding the
 * collector job, the last result and a label.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlinx.coroutines.Job;

public final class ContinuationWrapper3 extends ContinuationBase {
    public Job collector;
    public Object result;
    public int label;
    public final AwaitPointerEventScope owner;

    public ContinuationWrapper3(AwaitPointerEventScope owner, ContinuationBase cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label is ORed with Integer.MIN_VALUE, setting its sign bit and keeping the lower
        // bits, before the owner's withTimeout is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withTimeout(0L, null, this);
    }
}
