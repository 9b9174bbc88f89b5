// Holder of the Kotlin string helpers that DispatchLambda calls under the project name StringsKt; hands on to the
// served kotlin.text.StringsKt.
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    /** text.trim(): the text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** text.take(length): at most the first length characters (the settings' length limits). */
    public static String truncate(int length, String text) {
        return kotlin.text.StringsKt.take(text, length);
    }
}
