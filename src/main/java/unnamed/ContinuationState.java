/*
 * Holds the suspended locals of SuspendTasks.process between suspension points. On resumption, the
 * result goes into stateJ, the top bit of labelBits is set, and process is re-entered with null
 * arguments and this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationBase {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public ValueCallback stateD;
    public Object stateE;
    public Object stateF;
    public Object stateG;
    public Object stateH;
    public Object stateI;
    public Object stateJ;
    public int labelBits;

    public ContinuationState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateJ = obj;
        // Setting the sign bit before re-entering process marks the call as a resumption rather
        // than a first call.
        this.labelBits |= 0x80000000;
        return SuspendTasks.process(null, null, null, null, null, this);
    }
}
