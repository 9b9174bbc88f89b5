// The two steps that recreating an activity below API 28 posts around the relaunch (ActivityRecreator's runnables):
// kind 1 tells the watcher which instance is recreated (first: the watcher, second: the token), kind 2 unregisters
// the watcher afterwards (first: the application, second: the watcher).
package unnamed;

import android.app.Application;

public final class RecreateStepTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public RecreateStepTask(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RecreationLifecycleCallbacks) first).setRecreatingToken(second);
                return;
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) second);
                return;
        }
    }
}
