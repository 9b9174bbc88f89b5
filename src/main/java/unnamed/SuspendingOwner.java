// Owner of the suspend functions that OwnerContinuation, ResumeContinuation and SuspendingOwnerCall resume: each
// is re-entered with its continuation, whose label says where to go on.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingOwner {
    Object continueWork(Continuation continuation);

    Object resume(Continuation continuation);

    Object continueWith(Object input, Continuation continuation);
}
