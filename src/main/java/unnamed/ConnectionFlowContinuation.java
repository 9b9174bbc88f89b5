/*
 * Resumption frame for ConnectionFlow.emitWith: invokeSuspend stores the resumed value in result,
 * sets the sign bit of flags, then calls emitWith again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ConnectionFlowContinuation extends SuspendFrame {
    public Object savedValue;
    public Object result;
    public int flags;
    public final ConnectionFlow owner;

    public ConnectionFlowContinuation(ConnectionFlow connectionFlow, Continuation continuation) {
        super(continuation);
        owner = connectionFlow;
    }

    @Override
    public final Object invokeSuspend(Object attempt) {
        this.result = attempt;
        this.flags |= Integer.MIN_VALUE;
        return owner.emitWith(null, this);
    }
}
