package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A function object that knows its arity (Kotlin's FunctionBase); asInt gives the arity. */
public interface ArityHolder extends FunctionBase<Object> {
    int asInt();

    @Override
    default int getArity() {
        return asInt();
    }
}
