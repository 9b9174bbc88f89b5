// Store of the connections whose suspend processIntent SuspendContinuation7 re-enters with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ConnectionsStore {
    Object processIntent(Object intent, Continuation continuation);
}
