// Owner of a suspend load that ForwardingContinuation re-enters with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowLoader {
    Object load(Continuation continuation);
}
