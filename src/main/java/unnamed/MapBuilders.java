// Holder of mapOf(vararg pairs) under the name the Java code calls it, handing on to the Kotlin stdlib.
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapBuilders {
    private MapBuilders() {
    }

    /** A read-only map of the pairs in order; a repeated key keeps its last value. */
    public static Map mapOfPairs(Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
