// Holder of EmojiSupportMatch.toString for Java callers (value-class name), handing on to Compose.
package unnamed;

import androidx.compose.ui.text.EmojiSupportMatch;
import java.lang.invoke.MethodHandle;

/** Holder of EmojiSupportMatch's text that PlatformParagraphStyle calls, handing on to Compose's served EmojiSupportMatch.toString. */
public final class EmojiSupportUtils {
    private static final MethodHandle TO_STRING = ServedHandles.find(EmojiSupportMatch.class, "toString-impl",
            String.class, int.class);

    private EmojiSupportUtils() {
    }

    /** EmojiSupportMatch.toString, e.g. "EmojiSupportMatch.Default" for 0. */
    public static String describe(int emojiSupportMatch) {
        try {
            return (String) TO_STRING.invokeExact(emojiSupportMatch);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
