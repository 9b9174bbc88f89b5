// Holder of CharSequence calls, handing on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequences {
    private CharSequences() {
    }

    public static char last(CharSequence text) {
        return StringsKt.last(text);
    }

    /** indexOf with its defaults mask: bit 2 (4) leaves ignoreCase at false, bit 1 (2) startIndex at 0. */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaults) {
        if ((defaults & 2) != 0) startIndex = 0;
        return StringsKt.indexOf(text, ch, startIndex, false);
    }
}
