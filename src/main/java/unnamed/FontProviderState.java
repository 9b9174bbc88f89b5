// The metadata loader of a downloadable emoji font config: the executor it loads on (set under lock) and the
// load itself, handing on to the served config's loader (EmojiNames reaches it).
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.Executor;

public final class FontProviderState {
    public final Object lock = new Object();
    public final FontRequestEmojiCompatConfig config;
    public Executor executor;

    public FontProviderState(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    /** Loads the font's metadata on the executor set before, reporting to callback. */
    public void registerCallback(StreamerUtils2 callback) {
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        EmojiNames.metadataLoader(config).load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                callback.onEvent(metadataRepo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }
}
