// Base of the decompiled two-argument suspend lambdas (scope, completion) whose body makes one call and ends, run on
// the served SuspendLambda machinery through ContinuationImpl2: step() is that call, given this lambda as its
// continuation; the lambda is done when it returns, or when it is resumed after the call suspended.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class OneStepLambda extends ContinuationImpl2 implements Function2<Object, Object, Object> {
    public final byte kind;
    public int label;

    protected OneStepLambda(Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
    }

    /** The body's one call; COROUTINE_SUSPENDED where it suspends. */
    protected abstract Object step();

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OneStepLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label > 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        if (this.label++ == 0 && step() == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return Unit.INSTANCE;
    }
}
