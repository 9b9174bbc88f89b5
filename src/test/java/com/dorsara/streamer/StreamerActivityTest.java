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

/** The main screen comes up and starts the streaming service it binds to. */
@RunWith(RobolectricTestRunner.class)
public class StreamerActivityTest {
    @Test
    public void mainScreenStartsTheStreamingService() {
        StreamerActivity activity = Robolectric.buildActivity(StreamerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertNotNull("the main screen started its service", service);
        assertEquals(StreamerService.class.getName(), service.getComponent().getClassName());
    }
}
