package unnamed;

import androidx.emoji2.text.EmojiCompat;

// The app's handle on the emoji processor, handing on to androidx.emoji2's EmojiCompat singleton.

public final class EmojiProcessor {
    public final EmojiCompat compat;

    public EmojiProcessor(EmojiCompat compat) {
        this.compat = compat;
    }

    /** The configured EmojiCompat; throws IllegalStateException when it was never initialized. */
    public static EmojiProcessor get() {
        return new EmojiProcessor(EmojiCompat.get());
    }

    /** 0 loading, 1 loaded, 2 failed, 3 default (not yet loading), as EmojiCompat's LOAD_STATE_*. */
    public int getLoadState() {
        return this.compat.getLoadState();
    }

    /** Replaces the emoji in text[start, end) with emoji spans, with no limit on their count. */
    public CharSequence process(int start, int end, int replaceStrategy, CharSequence text) {
        return this.compat.process(text, start, end, Integer.MAX_VALUE, replaceStrategy);
    }

    public void registerCallback(EmojiCompat.InitCallback callback) {
        this.compat.registerInitCallback(callback);
    }
}
