package unnamed;

import kotlin.text.CharsKt;

/**
 * Holder of shared helpers, each handing on to the Kotlin standard library.
 */
public class ClipSizeUtils {
    protected ClipSizeUtils() {
    }

    /**
     * Checks that radix is in 2..36 and returns it; otherwise throws IllegalArgumentException.
     */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
    /** Kotlin's Char.equals(other, ignoreCase). */
    public static boolean equalsChar(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    /** Kotlin's Char.isWhitespace(). */
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
