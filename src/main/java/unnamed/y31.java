// The emoji initializer's delayed load (emoji2's package-private EmojiCompatInitializer.LoadEmojiCompatRunnable):
// loads the configured EmojiCompat, handing on to the served EmojiCompat.
package unnamed;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

public final class y31 implements Runnable {
    @Override
    public void run() {
        try {
            TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            TraceCompat.endSection();
        }
    }
}
