/*
 * Application subclass that builds the app component and opens the ObjectBox store at startup. The
 * constructor launches a coroutine in appScope that consumes eventChannel. submitTask wraps each
 * callback as a lazily started job and sends it to that channel. The class registers itself for
 * activity lifecycle callbacks and keeps the most recently started or resumed activity in
 * currentActivity.
 */
package com.dorsara.streamer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.objectbox.BoxStore;
import io.objectbox.exception.DbException;
import io.objectbox.exception.FileCorruptException;

import unnamed.ValueWrapper;
import unnamed.AppComponent;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.StreamerUtils;
import unnamed.ValueCallback;
import unnamed.TaskBlock;
import unnamed.SuspendingCollector;
import unnamed.ComponentManager;
import unnamed.Dispatchers2;
import unnamed.StoreBuilder;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ComponentHolder;
import unnamed.ButtonRenderer;
import unnamed.ListFactory;
import unnamed.JobFactory;
import unnamed.IoDispatcher2;
import kotlinx.coroutines.Job;
import unnamed.TaskChannel;

public final class App extends Application implements Application.ActivityLifecycleCallbacks, ComponentHolder {
    /**
     * Set on the first initializeOnce call, so the component is requested only once.
     */
    public boolean initialized = false;
    /**
     * Only the start and resume callbacks write this field, so it keeps the last activity seen
     * there even after that activity stops or is destroyed.
     */
    public Activity currentActivity;
    public final ComponentManager componentManager = new ComponentManager(new ValueWrapper(this, (byte) 9));

    // Application level coroutines scope
    public final CoroutineScope appScope = ButtonRenderer.createScope(JobFactory.create());

    // Channel of lazily started tasks
    public final TaskChannel eventChannel = ListFactory.createChannel(Integer.MAX_VALUE, 6, null);

    // Queues the task as a lazily started job on the eventChannel
    public final void submitTask(ValueCallback task) {
        CoroutineDispatcher dispatcher = Dispatchers2.dispatcher;
        // With CoroutineStart.LAZY the job is created but does not run until it is started or
        // joined, so queuing it here does not run the task. It runs on the IO dispatcher within
        // appScope.
        Job coroutine = ButtonRenderer.launch(appScope, IoDispatcher2.INSTANCE, CoroutineStart.LAZY, new TaskBlock(task, null, (byte) 0));

        // trySend returns at once without suspending, and its result is not checked.
        eventChannel.trySend(coroutine);
    }

    /**
     * The consumer is launched during construction, before onCreate, so tasks submitted later
     * already have a collector.
     */
    public App() {
        // consumes the jobs queued on the event channel
        ButtonRenderer.launchWithDefaults(appScope, null, null, new SuspendingCollector(eventChannel, null, (byte) 0), 3);
    }

    /**
     * component() is called here only to force the component to be created; getClass() acts as a
     * null check that throws on a null result. Application.onCreate runs on every call, not just
     * the first.
     */
    public final void initializeOnce() {
        if (!initialized) {
            initialized = true;
            ((AppComponent) componentManager.component()).getClass();
        }

        super.onCreate();
    }

    @Override
    public final void onCreate() {
        // The base onCreate runs here through initializeOnce, before callbacks are registered and
        // the store is opened.
        initializeOnce();
        registerActivityLifecycleCallbacks(this);
        try {
            // The builder starts from the model StreamerUtils.buildDatabaseModel returns, and the
            // finished store is published in StreamerUtils.boxStore for the rest of the app.
            StoreBuilder builder = StreamerUtils.buildDatabaseModel();
            Context applicationContext = getApplicationContext();
            if (applicationContext == null) {
                throw new NullPointerException("Context may not be null");
            }
            Object context;
            try {
                // The application context's own getApplicationContext is called by reflection, and
                // its result becomes the builder context. Any failure there is rethrown as
                // RuntimeException.
                context = applicationContext.getClass().getMethod("getApplicationContext", (Class<?>[]) null)
                        .invoke(applicationContext, (Object[]) null);
            } catch (Exception invokeError) {
                throw new RuntimeException("context must be a valid Android Context", invokeError);
            }
            builder.context = context;
            BoxStore boxStore = builder.build();

            StreamerUtils.boxStore = boxStore;
        } catch (DbException e) {
            // An exception whose class is exactly DbException, or a FileCorruptException, is
            // swallowed: startup continues and boxStore is left unset. Any other DbException
            // subclass is rethrown.
            if (!e.getClass().equals(DbException.class)) {
                if (!(e instanceof FileCorruptException)) {
                    throw e;
                }
            }
            String.valueOf(e);
        }
    }

    @Override
    public final Object component() {
        return componentManager.component();
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // getClass() on the arguments only throws NullPointerException for a null activity; this
        // callback and the other no-op callbacks have no further effect.
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        activity.getClass();

        // Both resume and start write this field, so it follows whichever of the two events came
        // last.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        activity.getClass();
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle savedInstanceState) {
        activity.getClass();
        // A null Bundle throws here as well.
        savedInstanceState.getClass();
    }
}
