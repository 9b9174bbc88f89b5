/*
 * Lifecycle callback that, on resume, posts a new y31 task to the main looper with a 500 ms delay
 * and then removes itself from the lifecycle passed as initCompletion, so later resumes post
 * nothing. On SDK 28 and later the handler comes from AsyncHandlers.createAsyncHandler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitListener implements LifecycleCallbacks {
    public final Lifecycle callback;

    public EmojiInitListener(EmojiCompatInitializer compatInitializer, Lifecycle initCompletion) {
        this.callback = initCompletion;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28
                ? AsyncHandlers.createAsyncHandler(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper())).postDelayed(new y31(), 500L);
        callback.removeObserver(this);
    }
}
