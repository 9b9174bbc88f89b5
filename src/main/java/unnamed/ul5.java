// Holder of collection builders under a shrunk name, handing on to kotlin.collections.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ul5 {
    private ul5() {
    }

    /** listOf(vararg): a fixed-size list over the array. */
    public static List a0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
