/*
 * One test drives StreamerService through Robolectric's ServiceController. It creates and starts
 * the service, idles the main looper so the start work runs, and checks the last foreground
 * notification for the "streamer" channel and the ongoing flag. It then destroys the service and
 * checks that the NotificationManager holds no notifications.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** The streaming service runs in the foreground with its notification, and takes the notification away when it ends. */
@RunWith(RobolectricTestRunner.class)
public class StreamerServiceTest {
    @Test
    public void runsInTheForegroundUntilItIsDestroyed() {
        ServiceController<StreamerService> controller = Robolectric.buildService(StreamerService.class);
        // startCommand(0, 1) passes no flags and start id 1.
        StreamerService service = controller.create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull("the service went to the foreground", notification);
        assertEquals("streamer", notification.getChannelId());
        // Masks the flags for the ongoing bit, which marks a notification the user cannot dismiss.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The manager is taken before destroy so that it can still be queried afterwards.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        controller.destroy();
        assertTrue("the notification went with the service", Shadows.shadowOf(manager).getAllNotifications().isEmpty());
    }
}
