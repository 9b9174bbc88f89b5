/*
 * Holds the values Painter.collect keeps between suspensions. invokeSuspend saves the resumed
 * result, sets the top bit of flags and calls collect again with null and zero arguments, passing
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FlowCollectionContinuation extends ContinuationBase {
    public FlowSource upstream;
    public CoroutineDispatcher dispatcher;
    public Throwable error;
    public long elapsed;
    public long startTime;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= 0x80000000;
        return Painter.collect(null, null, 0L, this);
    }

    public FlowCollectionContinuation(Continuation continuation) {
        super(continuation);
    }
}
