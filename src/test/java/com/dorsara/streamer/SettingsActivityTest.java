package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.Connection;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StreamerUtils;

/** The settings screen: its menu opens a section and back returns; a connection is added in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void aSectionOpensFromTheMenuAndBackReturns() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        List<String> menu = Screens.texts(root);
        assertTrue(menu.toString(), menu.containsAll(List.of("Connections", "Video", "Audio", "Overlays", "Support")));

        Screens.click(root, "Video");
        List<String> page = Screens.texts(root);
        assertTrue(page.toString(), page.contains("Video codec"));
        assertFalse(page.toString(), page.contains("Connections"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        assertTrue(Screens.texts(root).containsAll(menu));
    }

    @Test
    public void aNewConnectionIsCheckedThenStoredAndListed() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        Screens.click(root, "Connections");
        Screens.click(root, "Connection");

        Screens.type(root, 0, "studio");
        Screens.type(root, 1, "foo");
        Screens.click(root, "Done");
        assertTrue("an address without a scheme is refused", StreamerUtils.boxStore.boxFor(Connection.class).isEmpty());

        Screens.type(root, 1, "rtmp://127.0.0.1/live/stream");
        Screens.click(root, "Done");
        List<Connection> stored = StreamerUtils.boxStore.boxFor(Connection.class).getAll();
        assertEquals(1, stored.size());
        assertEquals("studio", stored.get(0).getName());
        assertEquals("rtmp://127.0.0.1/live/stream", stored.get(0).getUrl());
        assertTrue(Screens.texts(root).contains("studio"));
    }
}
