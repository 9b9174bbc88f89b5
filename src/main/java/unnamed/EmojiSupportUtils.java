// Holder of EmojiSupportMatch.toString for Java callers (value-class name), handing on to Compose.
package unnamed;

import androidx.compose.ui.text.EmojiSupportMatch;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Holder of EmojiSupportMatch's text that PlatformParagraphStyle calls, handing on to Compose's served EmojiSupportMatch.toString. */
public final class EmojiSupportUtils {
    private static final MethodHandle TO_STRING;

    static {
        try {
            // The JVM name carries Kotlin's value-class suffix, which Java source can't spell.
            TO_STRING = MethodHandles.publicLookup().findStatic(EmojiSupportMatch.class, "toString-impl",
                    MethodType.methodType(String.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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
