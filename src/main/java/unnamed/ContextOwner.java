// A coroutine scope whose context is read through getContext(); hands on to the served kotlinx.coroutines.CoroutineScope.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface ContextOwner extends CoroutineScope {
    CoroutineContext getContext();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getContext();
    }
}
