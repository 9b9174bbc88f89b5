// Holder of string comparison calls, handing on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringComparison {
    private StringComparison() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
