package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The served continuation that runs a SuspendLambda2's body: Kotlin's ContinuationImpl, which the context's
 * dispatcher intercepts and which hands the body's outcome on to the lambda's completion.
 */
final class SuspendLambdaStep extends ContinuationImpl {
    private final SuspendLambda2 lambda;

    SuspendLambdaStep(SuspendLambda2 lambda, Continuation completion) {
        super(completion);
        this.lambda = lambda;
    }

    /** The step as the context's dispatcher resumes it. */
    static Continuation<Object> intercepted(Object step) {
        return ((SuspendLambdaStep) step).intercepted();
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return lambda.invokeSuspend(result);
    }

    @Override
    public String toString() {
        return lambda.toString();
    }
}
