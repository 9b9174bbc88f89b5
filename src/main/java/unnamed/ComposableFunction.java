// A composable lambda of the app's own lambda classes: (composer, changed) or (scope, composer, changed); each class
// implements the arity it is called with, the served Function2 or Function3.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ComposableFunction extends Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        throw new UnsupportedOperationException(getClass().getName() + " takes three arguments");
    }

    @Override
    default Object invoke(Object first, Object second, Object third) {
        throw new UnsupportedOperationException(getClass().getName() + " takes two arguments");
    }
}
