// Holder of the empty coroutine context that ForwardingValueHolder reports as its context; hands on to the served
// kotlin.coroutines.EmptyCoroutineContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
