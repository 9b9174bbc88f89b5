/*
 * Fixes Kotlin's Function5 to Object parameters and an Object result, so Java classes can
 * implement a five-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function5;

public interface FiveArgFunction extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object object, Object o, Object objc, Object objd, Object obje);
}
