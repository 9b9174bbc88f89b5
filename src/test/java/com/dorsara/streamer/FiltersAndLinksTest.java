/*
 * Exercises the video filters page of the settings screens and the launcher's handling of settings
 * links, each on the test device that device() installs. Filters are put straight into the store
 * with store, and their names are read back with filters. The screens are driven through the
 * Screens helpers on the compose root that openFilters or Screens.openSettings returns. Assertions
 * wait with MainScreen.waitFor until the store or the visible texts match.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.VideoFilterConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StreamerUtils;

/** The video filters page (the seeded defaults, delete by long-press, the editor) and links opened on the launcher. */
@RunWith(RobolectricTestRunner.class)
public class FiltersAndLinksTest {
    /**
     * The test application, set before each test.
     */
    private Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Installs the test device on this application before any activity starts.
        TestDevice.install(app, false);
    }

    @Test
    public void theLaunchersSeedingListsTheDefaultFilters() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Waits for the launcher's seeding to store eight default filters before the page opens.
        assertTrue("the defaults are stored", MainScreen.waitFor(() -> filters().size() == 8));
        ViewRootForTest root = openFilters();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).containsAll(
                List.of("Blur (stream only)", "Grayscale", "Negative", "Warm sepia", "Classic sepia", "Taupe sepia",
                        "Night vision", "Channel swap (red & blue)"))));
    }

    @Test
    public void aFilterSelectedByLongPressIsDeletedAfterTheConfirmation() throws Exception {
        // Two filters put straight into the store, with types 1 and 2.
        store("Grayscale", 1);
        store("Negative", 2);
        ViewRootForTest root = openFilters();
        // The list has been drawn once Negative, the second filter stored, shows.
        assertTrue(MainScreen.waitFor(() -> Screens.texts(root).contains("Negative")));
        Screens.longPress(root, "Grayscale");
        Screens.click(root, "Delete");
        assertTrue("the question is asked", MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        // Confirms inside the dialog's own root, whose button has the same label as the page's.
        Screens.click(Screens.dialogRoot(), "Delete");
        // Only Negative stays in the store.
        assertTrue(MainScreen.waitFor(() -> filters().equals(List.of("Negative"))));
        assertTrue(MainScreen.waitFor(() -> !Screens.texts(root).contains("Grayscale")));
    }

    @Test
    public void aFiltersMatrixEditedInItsEditorIsStored() throws Exception {
        // The id that put assigns, used to read the edited filter back.
        long id = store("Classic sepia", 4);
        ViewRootForTest root = openFilters();
        assertTrue(MainScreen.waitFor(() -> Screens.texts(root).contains("Classic sepia")));
        Screens.click(root, "Classic sepia");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Save")));
        // the fields: Name, then the matrix RR, RG, RB, GR, GG, GB, BR, BG, BB
        Screens.type(root, 2, "0.5");
        Screens.click(root, "Save");
        assertTrue(MainScreen.waitFor(() -> StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).get(id)
                .getRedToGreen() == 0.5f));
        // Back on the list, whose title shows again after Save.
        assertTrue("the editor closes", MainScreen.waitFor(() -> Screens.texts(root).contains("Video filters")));
    }

    @Test
    public void aSettingsLinkOpenedOnTheLauncherIsApplied() throws Exception {
        String link = groveLink();
        // The link is opened as a view intent aimed at the launcher.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LauncherActivity.class);
        Robolectric.buildActivity(LauncherActivity.class, view).setup();
        // Confirms the import in the dialog that the link brings up.
        assertTrue(Screens.importFromDialog());
        Connection imported = StreamerUtils.boxStore.boxFor(Connection.class).getAll().get(0);
        // The imported connection is the store's first, with the name and URL the link carried.
        assertEquals("field srt://127.0.0.1:9000", imported.getName() + " " + imported.getUrl());
    }

    @Test
    public void aTunerLinksFailingFetchShowsItsError() throws Exception {
        // Only the link's scheme is reused, with a tuner path that points at a closed port.
        String scheme = Uri.parse(groveLink()).getScheme();
        int closed;
        // Binds a free port and closes it at once, so nothing listens there and the fetch fails.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Grove");
        Screens.type(root, 0, scheme + "://tuner/v1?host=127.0.0.1:" + closed);
        Screens.click(root, "Open");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() ->
                Screens.texts(root).stream().anyMatch(t -> t.startsWith("Tuner error: "))));
    }

    /** The settings link the grove page shows for a stored connection (the store is emptied again). */
    private static String groveLink() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Reads the link from the grove page's compose root.
        String link = Screens.groveLink(Screens.composeRoot(activity.getWindow().getDecorView()));
        // Finishes the settings activity so it does not stay open into the test.
        activity.finish();
        return link;
    }

    private ViewRootForTest openFilters() {
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Video filters");
        return root;
    }

    private static long store(String name, int type) {
        VideoFilterConfig filter = new VideoFilterConfig();
        filter.setName(name);
        filter.setType(type);
        // Returns the id the store assigns.
        return StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).put(filter);
    }

    private static List<String> filters() {
        List<String> names = new ArrayList<>();
        // The names come in the order that getAll returns them.
        for (VideoFilterConfig f : StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).getAll()) {
            names.add(f.getName());
        }
        return names;
    }
}
