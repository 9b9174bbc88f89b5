// A two-argument function (Kotlin's (A, B) -> R) made by the app's own lambda classes: the layer preview's gesture
// callback and the layers list's item callback.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PairCallback extends Function2<Object, Object, Object> {
}
