// A composable lambda of the app's own lambda classes: (composer, changed) or (scope, composer, changed); each class
// implements the arity it is called with, the served Function2 or Function3.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public interface ComposableFunction extends Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        FunctionBase<Object> {
    /** Per class: 3 where the class has its own three-argument invoke, else 2. */
    ClassValue<Integer> ARITY = new ClassValue<Integer>() {
        @Override
        protected Integer computeValue(Class<?> type) {
            try {
                type.getDeclaredMethod("invoke", Object.class, Object.class, Object.class);
                return 3;
            } catch (NoSuchMethodException e) {
                return 2;
            }
        }
    };

    /**
     * The arity Kotlin's function-type casts check (a ComposableLambda casts its block to the arity it is called
     * with); without it an object that is both Function2 and Function3 counts as a Function2 only.
     */
    @Override
    default int getArity() {
        return ARITY.get(getClass());
    }

    @Override
    default Object invoke(Object first, Object second) {
        throw new UnsupportedOperationException(getClass().getName() + " takes three arguments");
    }

    @Override
    default Object invoke(Object first, Object second, Object third) {
        throw new UnsupportedOperationException(getClass().getName() + " takes two arguments");
    }
}
