/*
 * Robolectric tests of StreamerActivity, with CodecInputSurface and ReadyCaptureSession installed
 * as shadows. The first test builds the activity and checks that StreamerService is the next
 * service it starts. The second test opens the main screen with its bound service on TestDevice's
 * hardware and clicks the settings button. It checks that SettingsActivity starts, that nothing is
 * thrown on the main thread, and that the service replaces its connection job.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main screen comes up, starts the streaming service it binds to, and opens the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class StreamerActivityTest {
    @Test
    public void mainScreenStartsTheStreamingService() {
        StreamerActivity activity = Robolectric.buildActivity(StreamerActivity.class).setup().get();
        // Runs work posted to the main looper, such as the service start, before it is looked for.
        ShadowLooper.idleMainLooper();
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertNotNull("the main screen started its service", service);
        assertEquals(StreamerService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void theSettingsButtonOpensTheSettingsAndTheServiceCountsDownAgain() throws Exception {
        // the capture starts on the device a phone gives, and runs before the click
        Application app = TestDevice.installWithActivityContexts(false);
        MainScreen main = MainScreen.open(null, true);
        StreamerActivity activity = main.activity;
        StreamerService service = main.service;
        assertNotNull("the screen bound to its service", activity.getStreamerService());

        List<Throwable> crashes = new ArrayList<>();
        // Keeps the thread's own handler so that the finally block can put it back and later tests
        // are unaffected.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects anything thrown on this thread during the click instead of letting it end the
        // test, so the assertion can report it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        // Keeps the current job object so that a new job can be detected by identity.
        Object countdown = service.getConnectionJob();
        try {
            activity.getBinding().getBtnSettings().performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crashes.toString(), crashes.isEmpty());
        // the service takes the event from its queue in turn
        assertTrue("the service's idle countdown starts again",
                MainScreen.waitFor(() -> countdown != service.getConnectionJob()));
    }
}
