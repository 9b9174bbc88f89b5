// A function of one argument, as the decompiled suspend lambdas name it: Kotlin's Function1.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction extends Function1<Object, Object> {
}
