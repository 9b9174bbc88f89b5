// A merged suspend lambda run on the served SuspendLambda machinery. Kind 4 (DeferredAction kind 14, launched
// UNDISPATCHED in a screen's scope) calls a suspend block of no arguments: the block takes the continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class Wrapper extends OneStepLambda {
    public final Function1 block;

    public Wrapper(Function1 block, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Wrapper(this.block, completion, this.kind);
    }

    @Override
    protected final Object step() {
        return block.invoke(this);
    }
}
