// Base of the decompiled suspend lambdas that take only their completion (arity 1): runs them on Kotlin's SuspendLambda through ContinuationImpl2.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends ContinuationImpl2 {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
