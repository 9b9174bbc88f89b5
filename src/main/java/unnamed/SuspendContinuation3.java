/*
 * Continuation state for a suspending call to TextStyler.run, with fields for values kept between
 * suspensions. invokeSuspend stores the resumed result and re-enters run with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendContinuation3 extends ContinuationBase {
    public Owner owner;
    public CoroutineContext context;
    public TaskState impl;
    public Throwable error;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label while keeping its lower bits.
        label |= 0x80000000;
        return TextStyler.run(null, null, null, null, null, this);
    }

    public SuspendContinuation3(Continuation completion) {
        super(completion);
    }
}
