/*
 * Continuation state for a suspending call. H stores the resumed result, sets the sign bit of
 * label to mark resumption, then calls x71.p with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends tk0 {
    public en3 collector;
    public fe holder;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object H(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return x71.p(null, this);
    }
}
