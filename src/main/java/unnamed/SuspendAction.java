// A suspend action taking a long and a value; SuspendContinuation8 re-enters execute with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(long value, Object argument, Continuation continuation);
}
