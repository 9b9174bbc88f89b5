// Base of the project's event-loop dispatcher (RefCountedDispatcher, kotlinx.coroutines' EventLoop): the served CoroutineDispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherBase extends CoroutineDispatcher {
}
