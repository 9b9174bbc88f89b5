// Holder of the throw that marks a point the code never reaches normally (Kotlin's Nothing-returning call returned).
package unnamed;

import kotlin.KotlinNothingValueException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
