/*
 * Four-argument Object function type that re-declares Kotlin Function4's invoke with explicit
 * parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
