// Owner of a suspend function taking a long that ResultContinuation3 re-enters with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultOwner {
    Object resumeWith(long value, Continuation continuation);
}
