package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** The name the text-input code gives androidx.emoji2's EmojiCompat singleton. */
public final class EmojiSupport {
    private EmojiSupport() {
    }

    public static boolean isConfigured() {
        return EmojiCompat.isConfigured();
    }

    public static EmojiCompat get() {
        return EmojiCompat.get();
    }
}
