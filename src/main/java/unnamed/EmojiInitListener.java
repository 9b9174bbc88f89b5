package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitListener implements LifecycleCallbacks {
    public final Listener callback;

    /**
     * compatInitializer is not kept; only the completion listener is stored.
     */
    public EmojiInitListener(EmojiCompatInitializer compatInitializer, Listener initCompletion) {
        this.callback = initCompletion;
    }

    @Override
    public final void onResume(gc2 lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28
                ? AsyncHandlers.createAsyncHandler(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper())).postDelayed(new y31(), 500L);
        callback.onEvent(this);
    }
}
