// A handler that PointerFlagsState keeps as a one-argument function (its primary and secondary handlers).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface PointerHandler extends Function1 {
}
