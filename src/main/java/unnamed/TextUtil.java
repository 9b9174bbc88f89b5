// Holder of the string helpers the decompiled code calls, handing on to the Kotlin standard library's rules.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** The text, or "" for null (Kotlin's orEmpty). */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The value between a prefix and a suffix (a Kotlin string template: prefix, value, suffix). */
    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
