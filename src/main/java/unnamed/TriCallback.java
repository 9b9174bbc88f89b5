// A composable content of one argument (Kotlin's (T, Composer, Int) -> R, as the served ComposableLambda's Function3):
// the project's name for a three-argument function that its lambda classes implement.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriCallback extends Function3<Object, Object, Object, Object> {
}
