package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the decompiled suspend lambdas: runs them on Kotlin's coroutine machinery. A lambda gives
 * its body as invokeSuspend (or callback2) and a fresh copy of itself bound to a completion as create.
 */
public abstract class ContinuationImpl2 extends SuspendLambda {
    public ContinuationImpl2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return super.create(completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion);
    }

    /** The body, for lambdas that name it so. */
    public Object callback2(Object result) {
        throw new UnsupportedOperationException("no body");
    }

    @Override
    public Object invokeSuspend(Object result) {
        return callback2(result);
    }
}
