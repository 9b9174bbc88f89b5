package com.dorsara.streamer;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsara.streamer.entity.Connection;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ServiceStartTask;
import unnamed.StreamerUtils;
import unnamed.streamerservice.StreamerServiceMembersKt;

/**
 * The main screen bound to its service as the system joins them: the service is created, the screen starts it and
 * binds to it once its preview surface exists, and the capture runs (on the device that TestDevice gives).
 */
final class MainScreen {
    final ServiceController<StreamerService> controller;
    final StreamerService service;
    final ActivityController<StreamerActivity> screen;
    final StreamerActivity activity;
    final PreviewSurface preview = new PreviewSurface();

    /** The screen bound to its service, not waiting for the capture (open waits for it). */
    MainScreen(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, StreamerService.class);
        controller = Robolectric.buildService(StreamerService.class, intent).create();
        service = controller.get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StreamerService.class),
                service.onBind(intent));
        screen = (launch == null ? Robolectric.buildActivity(StreamerActivity.class)
                : Robolectric.buildActivity(StreamerActivity.class, launch)).setup();
        activity = screen.get();
        ShadowLooper.idleMainLooper();
        controller.withIntent(Shadows.shadowOf(activity).getNextStartedService()).startCommand(0, 1);
        preview.show(activity);
    }

    /** Opens the main screen (from the given intent, or a plain one) and waits for the capture, with or without the camera. */
    static MainScreen open(Intent launch, boolean withCamera) throws Exception {
        MainScreen main = new MainScreen(launch);
        assertTrue("the capture runs", waitFor(() -> main.service.getUiStateFlow().getValue().isRadioMode != withCamera
                && StreamerServiceMembersKt.canStart(main.service)));
        return main;
    }

    /**
     * A live stream is stopped by the notification's action (it goes on without the screen); the preview's end
     * releases the idle capture; then the screen and the service end.
     */
    void close() throws Exception {
        if (service.getUiStateFlow().getValue().streaming) {
            controller.withIntent(new Intent(RuntimeEnvironment.getApplication(), StreamerService.class)
                    .setAction(ServiceStartTask.ACTION_START)).startCommand(0, 2);
            assertTrue("the stream stops", waitFor(() -> !service.getUiStateFlow().getValue().streaming));
        }
        preview.hide(activity);
        assertTrue("the preview's end releases the idle capture", waitFor(() -> service.streamer == null));
        screen.pause().stop().destroy();
        controller.destroy();
    }

    void openQuickSettings() throws Exception {
        activity.getBinding().getBtnQuickSettings().performClick();
        assertTrue("the quick settings are built", waitFor(() -> activity.getQuickSettingsPanel() != null));
    }

    /** The text of the message bar the screen shows, empty when none. */
    String snackbarText() {
        return activity.getSnackbar() == null ? "" : ((TextView) activity.getSnackbar().getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Stores an active connection with the name and address, set further as given. */
    static void storeActiveConnection(String name, String url, Consumer<Connection> more) {
        Connection connection = new Connection();
        connection.setName(name);
        connection.setUrl(url);
        more.accept(connection);
        connection.setActive(true);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
    }

    static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits up to about ten seconds for the condition, running the main thread's work meanwhile. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        return waitFor(condition, 10);
    }

    /** Waits up to about that many seconds for the condition, running the main thread's work meanwhile. */
    static boolean waitFor(Callable<Boolean> condition, int seconds) throws Exception {
        for (int i = 0; i < seconds * 50; i++) {
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(20));
        }
        return condition.call();
    }
}
