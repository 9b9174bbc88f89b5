// Base of the app's coroutine dispatchers: kotlinx.coroutines' CoroutineDispatcher under the name the code gives it.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TaskDispatcher extends CoroutineDispatcher {
}
