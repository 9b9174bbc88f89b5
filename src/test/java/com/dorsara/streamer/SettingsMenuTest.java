/*
 * Robolectric tests of the settings menu and two of its pages, read and driven through Screens
 * over the Compose semantics tree. The first test grants only the camera and checks three things:
 * no menu row is a toggle, each row's enabled state follows the permission it needs, and the MP4
 * page's switch writes through to the data store. The second installs the test device, opens the
 * support page's codec profiles row, and reads the report out of the chooser that row starts.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppDataStore;
import unnamed.RecordPrefs;

/**
 * The settings menu: a row opens its section and holds no value, so it shows no switch, and it takes clicks once the
 * permission its section needs is granted; the MP4 recording page's switch shows and sets the stored value; the support
 * page is titled as its row, and its codec profiles row sends a report that names each camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    @Test
    public void menuRowsShowNoSwitchAndTheRecordingPageSetsItsValue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the camera is granted, so the video row is enabled and the audio row, which needs
        // the microphone, carries the disabled mark.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        // Screens.switches lists every node with a toggle state, so an empty list means no menu
        // row shows a switch.
        assertEquals("the menu shows no switch", List.of(), Screens.switches(root));
        assertFalse("camera granted: the video row takes clicks", disabled(root, "Video"));
        assertTrue("microphone not granted: the audio row takes none", disabled(root, "Audio"));

        Screens.click(root, "MP4 recording");
        // The state is read before any click, so Off is the stored value as first loaded.
        assertEquals("the record switch shows the stored value", ToggleableState.Off, Screens.switches(root).get(0));
        Screens.click(root, "Record MP4");
        // The switch is polled because the new value comes back from the store on a background
        // thread before it redraws.
        assertTrue("the switch turns on", MainScreen.waitFor(() -> Screens.switches(root).get(0) == ToggleableState.On));
        // Reading the preference back through runBlocking proves the click reached the store, not
        // only the switch.
        assertTrue("the switch stores the value", (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> RecordPrefs.mp4RecordPref.get(AppDataStore.of(app), (Continuation) c)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        assertEquals("the menu shows no switch", List.of(), Screens.switches(root));

        Screens.click(root, "Support");
        // The row's own text is still found after the click, showing the page is titled like its
        // row.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Support"));
    }

    @Test
    public void theCodecProfilesRowSendsAReportNamingEachCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installs the test device, whose cameras the report must name.
        TestDevice.install(app, true);
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Support");
        Screens.click(root, "Codec profiles");
        Intent[] chooser = new Intent[1];
        // The first started activity is taken as the chooser, and its EXTRA_INTENT holds the mail
        // intent that carries the report text.
        assertTrue("the report is offered", MainScreen.waitFor(() ->
                (chooser[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        Intent report = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", report.getType());
        String text = report.getStringExtra(Intent.EXTRA_TEXT);
        // Both cameras end in the same sizes and fps ranges, so each expected entry is its id and
        // facing followed by this tail.
        String modes = ", sizes=[1920x1080, 1280x720], fpsRanges=[(15..30), (30..30)])";
        assertTrue(text, text.contains("CameraInfo(id=0, facing=1" + modes)
                && text.contains("CameraInfo(id=1, facing=0" + modes));
    }

    private static boolean disabled(ViewRootForTest root, String row) {
        // A row counts as disabled when its clickable node carries the Disabled property;
        // clickable fails the test if no clickable node shows the text.
        return Screens.clickable(root, row).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }
}
