/*
 * Robolectric tests that open the settings menu through Screens, tap rows by their visible text,
 * and then check that the choice reached the app's DataStore or the next encoder configuration
 * built from it. device() runs before each test; it installs TestDevice's permissions, back
 * camera, codecs and microphone, then takes the DataStore that every read uses. Stored values are
 * read through await, which runs the Kotlin suspend readers on the test thread. The page stores
 * its values asynchronously, so most checks poll with MainScreen.waitFor rather than asserting
 * once. The cameras test also walks back out through the activity's OnBackPressedDispatcher.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.datastore.core.DataStore;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import unnamed.AppDataStore;
import unnamed.AudioSettings;
import unnamed.AudioTrackInfo;
import unnamed.BitrateModeTable;
import unnamed.RecordPrefs;
import unnamed.Size2;
import unnamed.VideoTrackInfo;

/** The settings pages as a user drives them from the menu: what is chosen on a page is stored where the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * Taken fresh in each test's setup from Robolectric's runtime.
     */
    private Application app;
    /**
     * The app's DataStore; the pages write to it and the assertions read it back.
     */
    private DataStore store;

    /**
     * With false, install adds only the back camera "0", so the cameras page lists a single
     * camera.
     */
    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
        store = AppDataStore.of(app);
    }

    /**
     * Runs a suspend call on the calling thread with runBlocking and returns its result. The
     * lambda's second argument is the Continuation that the Java call hands to the Kotlin
     * function, which is why every caller casts it. InterruptedException becomes an AssertionError
     * so the lambdas passed to waitFor need not declare it.
     */
    private static Object await(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the settings menu and taps the row with that text. It returns the same root so the
     * caller can read and tap on the page that opens.
     */
    private ViewRootForTest open(String row) {
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, row);
        return root;
    }

    @Test
    public void aCodecChosenOnTheVideoPageIsTheOneTheNextStreamUses() throws Exception {
        // a phone with an HEVC encoder beside the H.264 one
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        // The codec list entry only advertises HEVC; this registers a codec that can actually be
        // created, with 65536-byte buffers and a body that copies input to output.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_HEVC, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        ViewRootForTest root = open("Video");
        // The codec row appears only once the page has read the codec list, hence the wait; on
        // failure the message shows the texts on screen.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("HEVC")));
        Screens.click(root, "HEVC");
        // The row reads "HEVC", but the stored value is the MIME type "video/hevc".
        assertTrue("the codec is stored", MainScreen.waitFor(() -> "video/hevc".equals(
                await((scope, c) -> BitrateModeTable.INSTANCE.getVideoCodec().read(store, (Continuation) c)))));
        // Builds the config for a 1280x720 stream at 30 fps from the same store, so it shows what
        // the next stream's encoder would be given.
        VideoTrackInfo next = (VideoTrackInfo) await((scope, c) -> BitrateModeTable.INSTANCE.buildEncoderConfig(store,
                new Size2(1280, 720), 30, (Continuation) c));
        assertEquals("video/hevc", next.mimeType);

        // The assertion below shows that this row stores the adaptive bitrate mode as the string
        // "1".
        Screens.click(root, "Adaptive bitrate logarithmic descend");
        assertTrue("the adaptive bitrate mode is stored", MainScreen.waitFor(() -> "1".equals(
                await((scope, c) -> BitrateModeTable.INSTANCE.getAdaptiveBitrate().read(store, (Continuation) c)))));
    }

    /**
     * TestDevice's H.264 encoder declares the "VBR,CBR" bitrate modes in its format.
     */
    @Test
    public void theCbrRowGivesTheEncoderMediaCodecsCbrMode() throws Exception {
        ViewRootForTest root = open("Video");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("CBR")));
        Screens.click(root, "CBR");
        // Polls until the built config's bitrateMode equals MediaCodec's CBR constant, because the
        // tap is stored asynchronously.
        assertTrue("the next stream's encoder runs at a constant bitrate", MainScreen.waitFor(() ->
                MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR == ((VideoTrackInfo) await((scope, c) ->
                        BitrateModeTable.INSTANCE.buildEncoderConfig(store, new Size2(1280, 720), 30, (Continuation) c)))
                        .bitrateMode));
    }

    @Test
    public void aStoredKeyFrameIntervalReachesTheEncoderAsEntered() throws Exception {
        // No page is involved here: the key frame interval is stored as the text "3", and the
        // encoder config must read it back as the integer 3.
        await((scope, c) -> BitrateModeTable.INSTANCE.getKeyFrameIntervalEdit().set(store, "3", (Continuation) c));
        VideoTrackInfo next = (VideoTrackInfo) await((scope, c) -> BitrateModeTable.INSTANCE.buildEncoderConfig(store,
                new Size2(1280, 720), 30, (Continuation) c));
        assertEquals(3, next.keyFrameInterval);
    }

    @Test
    public void aUrlOnTheClipboardPrefillsANewConnection() throws Exception {
        // The clip has spaces around the URL, and the assertion expects it without them, so the
        // prefill must trim the text.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", " rtmp://127.0.0.1/live/clip "));
        ViewRootForTest root = open("Connections");
        // Taps the "Connection" row on the connections page to start a new connection.
        Screens.click(root, "Connection");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() ->
                Screens.texts(root).contains("rtmp://127.0.0.1/live/clip")));
    }

    @Test
    public void aSampleRateChosenOnTheAudioPageIsStored() throws Exception {
        ViewRootForTest root = open("Audio");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("48000 Hz")));
        Screens.click(root, "48000 Hz");
        // The sample rate is stored as the string "48000", not as a number.
        assertTrue("the sample rate is stored", MainScreen.waitFor(() -> "48000".equals(
                await((scope, c) -> AudioSettings.INSTANCE.getSampleRateListPref().read(store, (Continuation) c)))));
    }

    @Test
    public void theAudioPagesBitrateIsTheEncodersBitrate() throws Exception {
        ViewRootForTest root = open("Audio");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() ->
                Screens.texts(root).contains("Audio bitrate kbps: 96")));
        Screens.click(root, "Audio bitrate kbps: 96");
        // The row shows kilobits per second and the AAC config carries bits per second: 96 becomes
        // 96000.
        assertTrue("the next stream's AAC encoder takes 96000 b/s", MainScreen.waitFor(() -> 96000 == ((AudioTrackInfo)
                await((scope, c) -> AudioSettings.INSTANCE.buildEncoderConfig(store, (Continuation) c))).bitrate));
    }

    @Test
    public void aRecorderSizeAndSplitChosenAreStored() throws Exception {
        ViewRootForTest root = open("MP4 recording");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Split record")));
        Screens.click(root, "Split record");
        // The split toggle is stored as a Boolean; unboxing it gives the polled condition.
        assertTrue("the split is stored", MainScreen.waitFor(() -> (Boolean)
                await((scope, c) -> RecordPrefs.splitRecordPref.read(store, (Continuation) c))));
        // The size rows appear only after this category is opened.
        Screens.click(root, "Custom recorder category");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("1280x720")));
        Screens.click(root, "1280x720");
        // Height and width are stored as separate integers; the height is polled first, so the
        // width is read only after the write has landed.
        assertTrue("the size is stored", MainScreen.waitFor(() -> Integer.valueOf(720).equals(
                await((scope, c) -> RecordPrefs.customRecorderHeightPref.read(store, (Continuation) c)))));
        assertEquals(1280, await((scope, c) -> RecordPrefs.customRecorderWidthPref.read(store, (Continuation) c)));
    }

    @Test
    public void theCamerasRowListsTheCamerasAndBackLeavesIt() throws Exception {
        ViewRootForTest root = open("Camera");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Cameras")));
        Screens.click(root, "Cameras");
        List<String> list = Screens.texts(root);
        // "Video size" belongs to the camera page, so its absence shows that the cameras list
        // replaced that page instead of being shown beside it.
        assertTrue(list.toString(), list.containsAll(List.of("Built-in cameras", "Camera back: 0"))
                && !list.contains("Video size"));
        // The Compose view's context is the activity hosting it, which owns the back dispatcher.
        OnBackPressedDispatcher back = ((ComponentActivity) root.getView().getContext()).getOnBackPressedDispatcher();
        back.onBackPressed();
        // Lets the UI recompose before its texts are read.
        Screens.settle();
        assertTrue("back to the camera page: " + Screens.texts(root), Screens.texts(root).contains("Video size"));
        // A second back press leaves the camera page for the menu, which lists "MP4 recording".
        back.onBackPressed();
        Screens.settle();
        assertTrue("back to the menu: " + Screens.texts(root), Screens.texts(root).contains("MP4 recording"));
    }
}
