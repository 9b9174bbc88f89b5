// The owner of a suspend updateValue step; ValueHolder2 is the continuation that re-enters it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueOwner {
    /** Suspend step: returns COROUTINE_SUSPENDED or its result. */
    Object updateValue(Continuation continuation);
}
