package unnamed;

public final class ForwardingValueHolder implements Continuation2 {

    public ValueSource source;

    public Continuation2 delegate;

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
