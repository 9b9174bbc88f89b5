package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's first screen: its content composes and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void contentOpensTheMainScreen() throws InterruptedException {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // the content opens the main screen once the launcher's background work has come back to the main thread
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the launcher's content started the main screen", next);
        assertEquals("com.dorsara.streamer.StreamerActivity", next.getComponent().getClassName());
    }
}
