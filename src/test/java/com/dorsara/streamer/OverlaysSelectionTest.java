/*
 * Drives the settings activity's Compose screen to delete one image layer. Two layers are stored
 * first, then the Overlays page is opened. A long press on one layer puts the page into selection,
 * and the bar's Delete plus the dialog's confirmation remove it. Each step waits with
 * MainScreen.waitFor, since the screen and the store change after the click returns. The checks
 * cover both the object store and the texts on screen.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.ImageLayerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StreamerUtils;

/** The overlays page's selection, as a user drives it from the settings menu: a long press selects, the bar deletes. */
@RunWith(RobolectricTestRunner.class)
public class OverlaysSelectionTest {
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
    }

    @Test
    public void aLayerSelectedByLongPressIsDeletedAfterTheConfirmation() throws Exception {
        OverlaysPageTest.storeLayer("top", "Top", 2);
        // Two layers are stored so the test can show that only the long-pressed one goes and the
        // other stays.
        OverlaysPageTest.storeLayer("bottom", "Bottom", 1);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen is Compose, so every lookup and click goes through the root found
        // under the window's decor view.
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        Screens.click(root, "Overlays");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Bottom")));

        Screens.longPress(root, "Bottom");
        // the selection bar replaces the menu: its delete asks first
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Select all")));
        Screens.click(root, "Delete");
        assertTrue("the question is asked", MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        // Both the bar and the dialog show a Delete; clicking under the dialog's own root picks
        // the confirmation and not the bar's button again.
        Screens.click(Screens.dialogRoot(), "Delete");
        assertTrue("deleted", MainScreen.waitFor(() -> StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll()
                .stream().noneMatch(layer -> "bottom".equals(layer.getUuid()))));
        assertTrue(StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll().stream()
                .anyMatch(layer -> "top".equals(layer.getUuid())));
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> !Screens.texts(root).contains("Bottom")
                && Screens.texts(root).contains("Top")));
    }
}
