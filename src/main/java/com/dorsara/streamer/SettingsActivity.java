/*
 * Settings screen. The constructor registers an injection listener with tag 2. onCreate applies
 * shared setup, runs the base onCreate and prepares the per-activity component, then sets the
 * Compose content and launches two collectors in the activity's scope. The component holder is
 * created lazily under a lock, and its lock value is cleared when the activity is destroyed.
 */
package com.dorsara.streamer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.os.Bundle;

import unnamed.BaseComponentActivity;
import unnamed.ActivityContent;
import unnamed.ActivityComponentHolder;
import unnamed.StreamerUtils2;
import unnamed.ViewModelFactory;
import unnamed.Lock;
import unnamed.ScopeProvider2;
import unnamed.SettingsContentLambda;
import unnamed.ComponentHolder;
import unnamed.ButtonRenderer;
import unnamed.SettingsCollector;
import unnamed.InjectionListener;
import unnamed.ActivitySetup;

public final class SettingsActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /** Compose stability of this class (8: unstable), as the Compose compiler records it; screens read it. */
    public static final int $stable = 8;

    public SettingsActivity() {
        addContextListener(new InjectionListener(this, (byte) 2));
    }

    // Lazily creates the component holder, once per activity
    public final ActivityComponentHolder componentHolder() {
        // Double-checked locking: the volatile read avoids the lock once the holder exists, and
        // the inner check prevents creating a second one.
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
        super.onCreate(savedInstanceState);
        // Prepared after the base class has created the activity.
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
        // Setup is applied before the base onCreate runs.
        ActivitySetup.apply(this);
        onCreateInternal(savedInstanceState);
        // The content lambda receives this activity with tag 1.
        ActivityContent.setContent(this, new ComposableLambdaImpl(1629381725, true, new SettingsContentLambda(this, (byte) 1)));
        // Two collectors tagged 1 and 2 are launched in the scope ScopeProvider2.scopeOf returns
        // for this activity, after the content is set.
        ButtonRenderer.launchWithDefaults(ScopeProvider2.scopeOf(this), null, null, new SettingsCollector(this, null, (byte) 1), 3);
        ButtonRenderer.launchWithDefaults(ScopeProvider2.scopeOf(this), null, null, new SettingsCollector(this, null, (byte) 2), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing lock.value drops what it holds; componentHolder() creates a holder if none
        // exists yet.
        Lock lock = componentHolder().lock;
        if (lock != null) {
            lock.value = null;
        }
    }
}
