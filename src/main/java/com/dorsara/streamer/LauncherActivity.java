/*
 * Launcher screen. The constructor registers an injection listener. onCreate applies shared setup,
 * runs the base onCreate and prepares the per-activity component. It then installs a splash
 * handler chosen by API level, sets the Compose content and queues a task on App. The component
 * holder is created lazily under a lock, and its lock value is cleared on destroy.
 */
package com.dorsara.streamer;

import android.os.Build;
import android.os.Bundle;

import unnamed.BaseComponentActivity;
import unnamed.ActivityContent;
import unnamed.ActivityComponentHolder;
import unnamed.ApiClient;
import unnamed.StreamerUtils2;
import unnamed.ViewModelFactory;
import unnamed.Lock;
import unnamed.ColorScheme2;
import unnamed.SuspendResumeCallback;
import unnamed.ComponentHolder;
import unnamed.InjectionListener;
import unnamed.ActivitySetup;
import unnamed.ApiClientV31;

public final class LauncherActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LauncherActivity() {
        addContextListener(new InjectionListener(this, (byte) 0));
    }

    // Lazily creates the component holder, once per activity
    public final ActivityComponentHolder componentHolder() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second check inside the lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder(this);
                }
            }
        }
        return componentHolder;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        // The base class creates the activity first; the holder is prepared afterwards.
        super.onCreate(savedInstanceState);
        componentHolder().prepare();
    }

    @Override
    public final Object component() {
        return componentHolder().component();
    }

    @Override
    public final ViewModelFactory getDefaultFactory() {
        // Wraps the base class's lazily created default factory.
        return StreamerUtils2.wrapFactory(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before onCreateInternal, so it takes effect before the base class creates the
        // activity.
        ActivitySetup.apply(this);
        onCreateInternal(savedInstanceState);

        ApiClient splash;
        // API 31 and later get ApiClientV31 and earlier versions get ApiClient; both are then
        // installed the same way.
        if (Build.VERSION.SDK_INT >= 31) {
            splash = new ApiClientV31(this);
        } else {
            splash = new ApiClient(this, (byte) 7);
        }

        splash.install();
        ActivityContent.setContent(this, ColorScheme2.content);

        App app;
        // If the Application is not an App, no task is queued.
        if (!(getApplication() instanceof App)) {
            app = null;
        } else {
            app = (App)getApplication();
        }

        if (app != null) {
            // The task goes to App.eventChannel as a lazily started job and is not run here.
            app.submitTask(new SuspendResumeCallback(1, null));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calls componentHolder(), so a holder is created even if none existed yet. A null lock
        // means there is nothing to clear.
        Lock lock = componentHolder().lock;
        if (lock != null) {
            lock.value = null;
        }
    }

}
