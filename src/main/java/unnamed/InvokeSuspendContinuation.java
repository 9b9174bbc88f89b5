/*
 * Saved state for a suspended call to UiHelpers.collectTrackIds. The fields keep values across
 * suspension, label records where to resume, and invokeSuspend re-enters that function with this
 * object.
 */
package unnamed;

import io.objectbox.Box;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeSuspendContinuation extends ContinuationBase
{
    public long[] bufferArray;
    public IceServerUploader stateHolder;
    public CoroutineScope compositionContext;
    public Box firstFlow;
    public Box secondFlow;
    public int label;
    public Object result;
    
    public InvokeSuspendContinuation(final Continuation continuation2) {
        super(continuation2);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the continuation so that collectTrackIds can see the resumed label
        // and the stored result.
        return UiHelpers.collectTrackIds(null, null, null, null, null, this);
    }
}
