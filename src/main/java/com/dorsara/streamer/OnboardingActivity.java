/*
 * Onboarding screen driven by the "screens" string list extra of its starting Intent. With no
 * list, or an empty one, it finishes at once. Otherwise it shows Compose content built from that
 * list. The injection listener, the lazy component holder and the clearing on destroy follow the
 * same pattern as the launcher and settings screens.
 */
package com.dorsara.streamer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.BaseComponentActivity;
import unnamed.ActivityContent;
import unnamed.ActivityComponentHolder;
import unnamed.StreamerUtils2;
import unnamed.ViewModelFactory;
import unnamed.Lock;
import unnamed.OnboardingContent;
import unnamed.ComponentHolder;
import unnamed.InjectionListener;
import unnamed.ActivitySetup;

public final class OnboardingActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OnboardingActivity() {
        // Each activity passes its own byte tag: 0 for the launcher, 1 here and 2 for settings.
        addContextListener(new InjectionListener(this, (byte) 1));
    }

    // Lazily creates the component holder, once per activity
    public final ActivityComponentHolder componentHolder() {
        // Double-checked locking on the volatile field, so each activity gets one holder even if
        // threads race.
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
        // Prepared only after the base onCreate has run.
        componentHolder().prepare();
    }

    @Override
    public final Object component() {
        return componentHolder().component();
    }

    @Override
    public final ViewModelFactory getDefaultFactory() {
        return StreamerUtils2.wrapFactory(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivitySetup.apply(this);
        onCreateInternal(savedInstanceState);

        Intent intent = this.getIntent();
        // Returns null when the extra is absent.
        ArrayList<String> nextActions = intent.getStringArrayListExtra("screens");
        if (nextActions == null || nextActions.isEmpty()) {
            // Example: no extra or an empty list closes the activity without setting content,
            // while ["a"] reaches setContent.
            finish();
            return;
        }

        // The content lambda receives this activity and the non-empty screen list.
        ActivityContent.setContent(this, new ComposableLambdaImpl(703689970, true, new OnboardingContent(this, nextActions, (byte) 0)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder's lock value is dropped when the activity is destroyed; a null lock is
        // skipped.
        Lock lock = componentHolder().lock;
        if (lock != null) {
            lock.value = null;
        }
    }
}
