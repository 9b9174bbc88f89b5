package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the decompiled continuations of suspend functions that keep the shrunk name of
 * invokeSuspend (H). Runs them on Kotlin's coroutine machinery.
 */
public abstract class tk0 extends ContinuationImpl {
    public tk0(Continuation completion) {
        super(completion);
    }

    public abstract Object H(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return H(result);
    }
}
