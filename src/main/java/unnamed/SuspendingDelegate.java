// Owner of a suspend dispatch of two longs that DelegatingContinuation re-enters with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingDelegate {
    Object dispatch(long first, long second, Continuation continuation);
}
