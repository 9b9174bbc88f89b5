// Owner of a suspend selection loop that SelectorContinuation re-enters with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SelectorLoop {
    Object run(Object input, Continuation continuation);
}
