package unnamed;

public abstract class DefaultDispatcherHolder {
    public static final ComposableFunction DefaultDispatcher;

    static {
        ComposableLambda function = ComposableLambda.INSTANCE;
        // DefaultDispatcher is assigned only after the arity check with 3.
        CamMath.checkFunctionArity(3, function);
        DefaultDispatcher = function;
    }
}
