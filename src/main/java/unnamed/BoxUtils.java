// Holder of the Kotlin boxing call under the shrunk build's name, handing on to kotlin.coroutines.jvm.internal.Boxing.
package unnamed;

import kotlin.coroutines.jvm.internal.Boxing;

public final class BoxUtils {
    private BoxUtils() {
    }

    public static Integer box(int value) {
        return Boxing.boxInt(value);
    }
}
