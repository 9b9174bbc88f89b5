package unnamed;

import kotlin.text.StringsKt;

/**
 * Shared string helpers that several classes call: string building for toString and indents, and the
 * Kotlin text comparison.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** prefix, then the number, then suffix: "OverlayCheck(id=" + id + ")". */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** Kotlin's String.equals(other, ignoreCase): both null counts as equal. */
    public static boolean textEquals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
