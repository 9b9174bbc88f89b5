/*
 * Kotlin one-argument function over Object, returning Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueFunction extends Function1<Object, Object> {
    Object invoke(Object param1);
}
