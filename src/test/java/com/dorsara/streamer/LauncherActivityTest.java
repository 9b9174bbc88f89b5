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
    public void contentOpensTheMainScreen() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the launcher's content started the main screen", next);
        assertEquals("com.dorsara.streamer.StreamerActivity", next.getComponent().getClassName());
    }
}
