package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function; a suspend block of no arguments takes its continuation as that argument. */
public interface ValueCallback extends Function1<Object, Object> {
}
