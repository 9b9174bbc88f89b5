// The default emoji font loader of EmojiCompat's startup (emoji2's background loader): the context it loads for.
package unnamed;

import android.content.Context;

public final class EmojiInitHolder {
    public final Context context;

    public EmojiInitHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
