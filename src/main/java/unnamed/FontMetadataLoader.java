// The metadata loader of a downloadable emoji font (emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader,
// package-private) as the copied font loading uses it: its lock, context and callback, the font fetch and the clean
// up, reached through EmojiNames.
package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

public final class FontMetadataLoader {
    public final Object served;
    public final Object lock;
    public final Context context;

    public FontMetadataLoader(Object served) {
        this.served = served;
        this.lock = EmojiNames.get(served, "mLock");
        this.context = (Context) EmojiNames.get(served, "mContext");
    }

    /** The callback of the load in progress, or null when none waits (read under lock). */
    public EmojiLoadCallback callback() {
        Object callback = EmojiNames.get(served, "mCallback");
        return callback == null ? null : new EmojiLoadCallback((EmojiCompat.MetadataRepoLoaderCallback) callback);
    }

    /** Asks the font provider for the emoji font. */
    public FontInfo fetchFont() throws Exception {
        return new FontInfo((FontsContractCompat.FontInfo) EmojiNames.call(served, "retrieveFontInfo"));
    }

    /** Drops the callback, the content observer and the loader's own thread pool. */
    public void cleanUp() {
        try {
            EmojiNames.call(served, "cleanUp");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
