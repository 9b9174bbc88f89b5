// The default downloadable emoji font config (emoji2's FontRequestEmojiCompatConfig) and its metadata loader.
package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class FontProviderHolder {
    public final FontRequestEmojiCompatConfig config;
    public final FontProviderState loader;

    public FontProviderHolder(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.loader = new FontProviderState(config);
    }

    /** The device's emoji font provider, or null when it has none (DefaultEmojiCompatConfig.create). */
    public static FontProviderHolder find(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new FontProviderHolder(config);
    }
}
