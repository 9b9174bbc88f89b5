// Lifecycle watcher of an activity being recreated below API 28: hands every callback on to androidx.core's own
// watcher (ActivityRecreator.LifecycleCheckCallbacks, made through the ActivityRecreator holder), which queues
// the old instance's onStop when the platform would skip it.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application.ActivityLifecycleCallbacks served;

    public RecreationLifecycleCallbacks(Activity activity) {
        this.served = (Application.ActivityLifecycleCallbacks) ActivityRecreator.newLifecycleCheck(activity);
    }

    /** The token of the instance being recreated (set by RecreateStepTask kind 1). */
    public void setRecreatingToken(Object token) {
        ActivityRecreator.setRecreatingToken(served, token);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        served.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        served.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        served.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        served.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        served.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        served.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        served.onActivityDestroyed(activity);
    }
}
