// Holder of the function-arity check that DefaultDispatcherHolder calls under the project name CamMath; hands on to
// the served kotlin.jvm.internal.TypeIntrinsics.
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class CamMath {
    private CamMath() {
    }

    /** Checks that function is a Kotlin function of the given arity before it is cast (beforeCheckcastToFunctionOfArity). */
    public static Object checkFunctionArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
