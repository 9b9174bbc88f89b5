package unnamed;

import kotlin.coroutines.Continuation;

public final class ForwardingValueHolder implements Continuation {

    public ValueSource source;

    public Continuation delegate;

    public Object value;

    @Override
    public final ExecutionContext getDispatcher() {
        return DispatcherHolder.INSTANCE;
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate = null;
        this.value = obj;
    }
}
