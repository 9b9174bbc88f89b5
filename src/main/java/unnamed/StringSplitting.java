// Holder of CharSequence.split(vararg delimiters) under the name the Java code calls it, handing on to the Kotlin stdlib.
package unnamed;

import java.util.List;

public final class StringSplitting {
    private StringSplitting() {
    }

    /** The parts of text between the delimiters (ignoreCase false, no limit), as StringsKt.split gives them. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
