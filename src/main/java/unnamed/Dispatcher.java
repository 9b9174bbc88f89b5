// The bound receiver of DispatchLambda's opcodes 1 and 2: a reference to its suspend function of no arguments, run as
// dispatch(continuation). Not the coroutine dispatcher (that one's dispatch takes a context and a Runnable).
package unnamed;

import kotlin.coroutines.Continuation;

public interface Dispatcher {
    /** Runs the suspend function; returns its result or COROUTINE_SUSPENDED. */
    Object dispatch(Continuation continuation);
}
