package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ForwardingValueHolder implements Continuation {

    // The block the holder runs (a suspend function of scope, value and continuation, as Kotlin's
    // DeepRecursiveScopeImpl keeps it); nothing in the tree sets it yet.
    public Function3 source;

    public Continuation delegate;

    public Object value;

    @Override
    public final CoroutineContext getContext() {
        return DispatcherHolder.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.value = obj;
    }
}
