// Continuation of ConnectionFlow's drop-while branch (tag 5): it keeps the value while the predicate or the downstream is suspended.
package unnamed;

import kotlin.coroutines.Continuation;

public final class FilterEmitContinuation extends EmitContinuation {
    public FilterEmitContinuation(ConnectionFlow owner, Continuation completion) {
        super(owner, completion);
    }
}
