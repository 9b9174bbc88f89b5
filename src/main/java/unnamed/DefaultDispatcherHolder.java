package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class DefaultDispatcherHolder {
    // The FlowCollector::emit reference as a Function3, as kotlinx.coroutines' SafeCollectorKt.emitFun holds it.
    public static final Function3 DefaultDispatcher;

    static {
        Function3 function = (collector, value, completion) -> ((FlowCollector) collector).emit(value, (Continuation) completion);
        // DefaultDispatcher is assigned only after the arity check with 3.
        CamMath.checkFunctionArity(3, function);
        DefaultDispatcher = function;
    }
}
