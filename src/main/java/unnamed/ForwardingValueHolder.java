package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ForwardingValueHolder implements Continuation {

    public ValueSource source;

    public Continuation delegate;

    public Object value;

    @Override
    public final CoroutineContext getDispatcher() {
        return DispatcherHolder.INSTANCE;
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate = null;
        this.value = obj;
    }
}
