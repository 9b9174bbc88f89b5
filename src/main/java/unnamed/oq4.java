package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the decompiled suspend lambdas that keep the shrunk names of SuspendLambda's members:
 * C and D make a fresh copy bound to a completion (create with one or two arguments), H is the body
 * (invokeSuspend). A subclass may override either name. Runs them on Kotlin's coroutine machinery.
 */
public abstract class oq4 extends SuspendLambda {
    public oq4(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation C(Continuation completion) {
        return super.create(completion);
    }

    public Continuation D(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /** The body, for lambdas that name it so; others override invokeSuspend. */
    public Object H(Object result) {
        throw new UnsupportedOperationException("no body");
    }

    @Override
    public Continuation create(Continuation completion) {
        return C(completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return D(completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return H(result);
    }
}
