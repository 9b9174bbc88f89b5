// A merged suspend lambda run on the served SuspendLambda machinery. Kind 4 (DeferredAction kind 14, launched
// UNDISPATCHED in a screen's scope) calls a suspend block of no arguments: the block takes the continuation.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Wrapper extends ContinuationImpl2 implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final byte kind;
    public int label;

    public Wrapper(Function1 block, Continuation continuation, byte kind) {
        super(2, continuation);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Wrapper(this.block, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Wrapper) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object value = block.invoke(this);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
