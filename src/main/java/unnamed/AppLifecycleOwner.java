/*
 * Tracks how many activities are in the resumed phase and feeds the shared lifecycle registry.
 * When resumeCount rises from zero to one, it either dispatches ON_RESUME once while a resume is
 * still pending, or cancels the delayedPause callback already posted to the handler.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startCount;
    public int resumeCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public final LifecycleRegistryState registry = new LifecycleRegistryState(this, true);
    public final TaskRunnable delayedPause = new TaskRunnable(this, (byte) 15);
    public final ValueWrapper delayedStart = new ValueWrapper(this, (byte) 21);

    public final void activityStarted() {
        int i = this.resumeCount + 1;
        this.resumeCount = i;
        if (i == 1) {
            if (this.pendingResume) {
                this.registry.handleEvent(Lifecycle.Event.ON_RESUME);
                this.pendingResume = false;
            } else {
                // When pendingResume is false, handler must already be assigned, otherwise
                // removeCallbacks throws a NullPointerException.
                Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPause);
            }
        }
    }

    @Override
    public final LifecycleRegistryState getLifecycle() {
        return this.registry;
    }
}
