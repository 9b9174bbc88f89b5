// Holder of Kotlin's CharSequence.isBlank under the name ComposableBlock2 (kind 2) calls it, handing on to StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
