// Checks of the thread a call runs on.
package unnamed;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    /**
     * The capture sessions are set up from the main thread or from a camera HandlerThread, threads with a Looper whose
     * handler receives the session callbacks; any other thread is a programming error and throws.
     */
    public static void ensureMainThread() {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Must be called on the main thread or a looper thread, not " + Thread.currentThread().getName());
        }
    }
}
