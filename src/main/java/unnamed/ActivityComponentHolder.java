package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;

/**
 * An activity's dependency component and its view-model creation extras. The component is the
 * application's, reached once the activity is attached to its application.
 */
public final class ActivityComponentHolder {
    public final ComponentActivity activity;
    public Lock lock;
    private final Object componentLock = new Object();
    private volatile Object component;

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Called after the base onCreate: keeps the activity's default creation extras until onDestroy. */
    public final void prepare() {
        if (!(activity.getApplication() instanceof ComponentHolder)) {
            return;
        }
        if (lock == null) {
            lock = new Lock(null);
        }
        if (lock.value == null) {
            lock.value = activity.getDefaultViewModelCreationExtras();
        }
    }

    public final Object component() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Application application = activity.getApplication();
                    if (!(application instanceof ComponentHolder)) {
                        throw new IllegalStateException("The activity must be attached to an application that holds a component, found: "
                                + (application == null ? null : application.getClass()));
                    }
                    component = ((ComponentHolder) application).component();
                }
            }
        }
        return component;
    }
}
