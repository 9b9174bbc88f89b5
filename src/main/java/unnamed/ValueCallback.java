package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function; a suspend block of no arguments takes its continuation as that argument. The camera page
 * hands one (ListContentBuilder, its camera list) to its lazy column as a RebuildTable, the same function type.
 */
public interface ValueCallback extends Function1<Object, Object>, RebuildTable {

    /** A snapshot read observer's call: the value read is passed on to invoke. */
    default void onRead(Object value) {
        invoke(value);
    }
}
