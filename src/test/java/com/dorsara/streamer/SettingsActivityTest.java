/*
 * Robolectric tests of the settings screen, read and driven through its Compose semantics with the
 * Screens helper. One test opens each menu section, looks for a row only that page shows, and
 * returns with back. The other fills the connection editor and checks what the store holds and the
 * list shows.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.Connection;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.StreamerUtils;

/** The settings screen: its menu opens each section and back returns; a connection is added in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void everySectionOpensItsPageAndBackReturnsToTheMenu() {
        // the video, camera and audio rows take clicks once the camera and microphone are granted
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        // The menu's texts are the baseline: each page must lack at least one of them, and back
        // must bring all of them back.
        List<String> menu = Screens.texts(root);
        // each section and a row that only its page shows
        String[][] sections = {{"Connections", "Connection"}, {"Talkback", "Incoming connections"},
                {"Video", "Video codec"}, {"Camera", "Video size"}, {"Audio", "Input gain"},
                {"Display", "Show audio level meter"}, {"Pause mode", "Black out preview"},
                {"MP4 recording", "Record MP4"}, {"Grove", "All settings"}, {"Tuner", "Tuner promo"},
                {"Support", "Docs"}};
        for (String[] section : sections) {
            Screens.click(root, section[0]);
            List<String> page = Screens.texts(root);
            assertTrue(section[0] + ": " + page, page.contains(section[1]));
            // This catches a click that left the menu on screen while the page row merely appeared
            // beside it.
            assertFalse(section[0] + ": " + page, page.containsAll(menu));
            // Back goes through the dispatcher, and a settle lets the menu recompose before its
            // texts are read.
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screens.settle();
            assertTrue(section[0], Screens.texts(root).containsAll(menu));
        }
    }

    @Test
    public void aNewConnectionIsCheckedThenStoredAndListed() {
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Connections");
        Screens.click(root, "Connection");

        // Field 0 takes the name and field 1 the address, counted in semantics order.
        Screens.type(root, 0, "studio");
        Screens.type(root, 1, "foo");
        Screens.click(root, "Done");
        // An address without a scheme leaves the box empty and the editor open, so the same field
        // is typed again below.
        assertTrue("an address without a scheme is refused", StreamerUtils.boxStore.boxFor(Connection.class).isEmpty());

        Screens.type(root, 1, "rtmp://127.0.0.1/live/stream");
        Screens.click(root, "Done");
        List<Connection> stored = StreamerUtils.boxStore.boxFor(Connection.class).getAll();
        assertEquals(1, stored.size());
        assertEquals("studio", stored.get(0).getName());
        assertEquals("rtmp://127.0.0.1/live/stream", stored.get(0).getUrl());
        // The list shown after saving must name the new connection.
        assertTrue(Screens.texts(root).contains("studio"));
    }
}
