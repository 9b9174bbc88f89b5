/*
 * Robolectric tests that drive the streamer service through the MainScreen helper and check how it
 * lives apart from its screen. A live stream goes on after the preview is hidden, and the
 * notification's stop action ends it. A low battery stops a recording, the onboarding opens once,
 * and a start with a web layer first asks for screen-capture consent. Every test installs the test
 * device before it runs and closes the opened screen after it. Three of the five tests start a
 * local RtmpServer in try-with-resources and store an active connection to its port, then poll
 * conditions with waitFor instead of sleeping a fixed time.
 */
package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.dorsara.streamer.entity.WebLayerConfig;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDataStore;
import unnamed.ProcessingAudioRecorder;
import unnamed.RecordPrefs;
import unnamed.RequestSettings;
import unnamed.StreamerUtils;
import unnamed.VideoStreamBase;
import unnamed.VideoStreamer;

/**
 * The service's life around its screen: a live stream goes on when the screen goes away (the camera drops only the
 * preview) and the notification's action stops it, then the idle countdown releases the streamer; the low-battery stop; the onboarding the main screen opens;
 * the screen-capture consent a start with the app's sound asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class ServiceLifeTest {
    // Set by each test once it opens the main screen, and null if a test fails before that, which
    // the teardown checks.
    private MainScreen main;

    @Before
    public void installTheDevice() {
        // Runs before every test, so each one starts with the test device installed.
        TestDevice.installWithActivityContexts(false);
    }

    @After
    public void closeTheMainScreen() throws Exception {
        // Only a screen that was opened is closed, so a test that failed early keeps its own
        // failure instead of a NullPointerException from the teardown.
        if (main != null) {
            main.close();
        }
    }

    // Follows one stream from start to end: the capture button starts it, hiding the preview
    // leaves it sending, the notification's first action stops it, and the idle countdown then
    // drops the streamer.
    @Test
    public void aLiveStreamGoesOnWithoutTheScreenUntilTheNotificationStopsItThenTheIdleCountdownEnds() throws Exception {
        // in radio mode: under Robolectric the test camera's H.264 encoder gives no output, so a camera stream sends no media
        TestDevice.radioMode(app(), true);
        // The server is closed when the try ends, also after a failed assertion, which frees its
        // port for the next test.
        try (RtmpServer server = new RtmpServer()) {
            MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + server.port + "/live/stream", c -> { });
            main = MainScreen.open(null, false);
            // Stores "1" as the request text through the app's data store before the stream
            // starts; runBlocking turns the suspending setter into a blocking call from Java.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    RequestSettings.INSTANCE.getRequestText().set(AppDataStore.of(app()), "1", (Continuation) c));
            main.activity.getBinding().getBtnCapture().performClick();
            // Publishing is proven by the log naming the stream key "stream", taken from the URL's
            // last path part, together with at least one received byte; the log becomes the
            // failure message.
            assertTrue(server.log(), waitFor(() -> server.log().contains("publish: name='stream'") && server.received() > 0));

            main.preview.hide(main.activity);
            // The byte count is taken before the looper is advanced two seconds with the preview
            // hidden, and the stream counts as still going only if more than 1000 further bytes
            // arrive.
            long before = server.received();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue("the server still receives", waitFor(() -> server.received() > before + 1000));
            // Only the log from the publish on is searched, so a disconnect that came before
            // publishing does not count.
            assertFalse(server.log(), published(server).contains("disconnect"));
            assertTrue(main.service.getUiStateFlow().getValue().streaming);

            Notification.Action stop = notification().actions[0];
            assertEquals(app().getString(R.string.action_title_stop), stop.title.toString());
            // Hands the pending intent's saved intent to the service as a start command with flags
            // 0 and start id 2, as a tap on the action would.
            main.controller.withIntent(Shadows.shadowOf(stop.actionIntent).getSavedIntent()).startCommand(0, 2);
            assertTrue(server.log(), waitFor(() -> published(server).contains("disconnect")));
            // The streamer field turns null only once the idle countdown after the stop has run
            // out.
            assertTrue("the idle countdown releases the streamer", waitFor(() -> main.service.streamer == null));
        }
    }

    @Test
    public void withTheCameraTheScreensEndWhileLiveDropsOnlyThePreviewUntilTheScreenComesBack() throws Exception {
        TestDevice.radioMode(app(), false);
        try (RtmpServer server = new RtmpServer()) {
            MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + server.port + "/live/stream", c -> { });
            main = MainScreen.open(null, true);
            // The encoder is kept so that assertSame can later prove it was not rebuilt while the
            // preview was away.
            VideoStreamBase camera = ((VideoStreamer) main.service.streamer).videoEncoder;
            assertNotNull("the camera draws the preview", camera.renderTarget);
            main.activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> main.service.getUiStateFlow().getValue().streaming));

            main.preview.hide(main.activity);
            assertTrue("the preview is dropped", waitFor(() -> camera.renderTarget == null));
            assertSame("the camera goes on", camera, ((VideoStreamer) main.service.streamer).videoEncoder);
            assertTrue(main.service.getUiStateFlow().getValue().streaming);
            main.preview.show(main.activity);
            assertTrue("the screen comes back to it", waitFor(() -> camera.renderTarget != null));
        }
    }

    /** The server's log from the publishing on. */
    private static String published(RtmpServer server) throws IOException {
        // Cuts the log at the first publish line. With no such line, indexOf gives -1 and
        // substring throws, so this is called only where publishing was already seen or inside a
        // poll.
        String log = server.log();
        return log.substring(log.indexOf("publish: name="));
    }

    // Both the streamer built on open and the one built again after hide and show must be stopped
    // by the low battery.
    @Test
    public void aLowBatteryStopsARecordingAlsoAfterTheStreamerWasBuiltAgain() throws Exception {
        TestDevice.radioMode(app(), true);
        // MP4 recording is switched on, so a start both streams and records.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RecordPrefs.mp4RecordPref.set(AppDataStore.of(app()), true, (Continuation) c));
        main = MainScreen.open(null, false);
        // A sticky broadcast at level 5 of scale 100 stays for later receivers, so the power watch
        // reads 5% whenever it registers.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5).putExtra("scale", 100));
        recordUntilTheBatteryStopsIt();

        // the screen goes away and comes back: the idle streamer is released and built again
        main.preview.hide(main.activity);
        // With nothing running, hiding the preview lets the idle streamer go; canStart is then
        // polled so the second start meets a rebuilt streamer.
        assertTrue(waitFor(() -> main.service.streamer == null));
        main.preview.show(main.activity);
        assertTrue(waitFor(() -> unnamed.streamerservice.StreamerServiceMembersKt.canStart(main.service)));
        recordUntilTheBatteryStopsIt();
    }

    private void recordUntilTheBatteryStopsIt() throws Exception {
        main.activity.getBinding().getBtnCapture().performClick();
        // Both flags must be on before time is advanced, or the battery stop below could not be
        // told apart from a start that never happened.
        assertTrue(waitFor(() -> main.service.getUiStateFlow().getValue().streaming && main.service.getRecording()));
        // the power watch looks at the battery every 30 s
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        String lowPower = app().getString(R.string.video_power_critical);
        // The stop counts only when recording and streaming are both off and the snackbar shows
        // the critical power text; the snackbar text is the failure message.
        assertTrue(main.snackbarText(), waitFor(() -> !main.service.getRecording()
                && !main.service.getUiStateFlow().getValue().streaming && main.snackbarText().contains(lowPower)));
    }

    @Test
    public void withNotificationsNotGrantedTheMainScreenOpensTheOnboardingOnce() throws Exception {
        TestDevice.radioMode(app(), true);
        // With notifications denied, opening the screen makes the service ask for the
        // notifications onboarding screen alone.
        Shadows.shadowOf(app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main = MainScreen.open(null, false);
        Intent[] onboarding = new Intent[1];
        // The one-element array carries the found intent out of the lambda, which can only capture
        // effectively final locals.
        assertTrue(waitFor(() -> (onboarding[0] = startedOnboarding()) != null));
        assertEquals(List.of("notifications"), onboarding[0].getStringArrayListExtra("screens"));
        assertTrue(waitFor(() -> main.service.getUiStateFlow().getValue().onboardingScreens.isEmpty()));
        // on a device the onboarding covers the main screen until the list is cleared; here the screen stays in
        // front, so a state that came before the clear may have launched it again: only later states count
        startedOnboarding();
        // One more second of main-looper time lets any later state run, and none of them may start
        // the onboarding again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("it opens once", startedOnboarding());
    }

    @Test
    @Config(shadows = {ScreenCaptureStandIn.Projection.class, ScreenCaptureStandIn.PlaybackCapture.class})
    public void withAWebLayerAndAppSoundTheStartButtonAsksForTheScreenCaptureConsentAndAGrantStartsTheStream()
            throws Exception {
        TestDevice.radioMode(app(), false);
        WebLayerConfig web = new WebLayerConfig();
        web.setName("page");
        web.setUrl("http://127.0.0.1:9/");
        web.setActive(true);
        // The active web layer is stored before the screen opens, so the service's state asks for
        // screen capture before the first start.
        StreamerUtils.boxStore.boxFor(WebLayerConfig.class).put(web);
        try (RtmpServer server = new RtmpServer()) {
            MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + server.port + "/live/stream", c -> { });
            main = MainScreen.open(null, true);
            assertTrue("a start asks for the consent", waitFor(() -> main.service.getUiStateFlow().getValue().screenCapture));
            main.activity.getBinding().getBtnCapture().performClick();
            // The button starts an activity for result instead of the stream; its component must
            // match the system consent intent's, and streaming stays off until the answer comes.
            ShadowActivity.IntentForResult consent = Shadows.shadowOf(main.activity).getNextStartedActivityForResult();
            assertEquals(app().getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(),
                    consent.intent.getComponent());
            assertFalse(main.service.getUiStateFlow().getValue().streaming);

            Shadows.shadowOf(main.activity).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
            assertTrue(server.log(), waitFor(() -> server.log().contains("publish: name='stream'")));
            // the server sees the publish before the start ends and the screen's state says live
            assertTrue("the stream is live", waitFor(() -> main.service.getUiStateFlow().getValue().streaming));
            // A playback record on the audio encoder shows that the app's sound is captured from
            // the projection.
            assertTrue("with the app's sound", ((ProcessingAudioRecorder) main.service.streamer.audioEncoder).playbackRecord != null);
            // The flag drops after the grant, so a later start does not ask again.
            assertFalse("asked once", main.service.getUiStateFlow().getValue().screenCapture);
        }
    }

    private Intent startedOnboarding() {
        // Drains the started-activity queue up to the first onboarding intent; other intents met
        // on the way are dropped, and null means the queue ran out.
        for (Intent next; (next = Shadows.shadowOf(main.activity).getNextStartedActivity()) != null; ) {
            if (OnboardingActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private Notification notification() {
        // The notification posted under id 101 is looked up, and the test fails if there is none.
        Notification posted = Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getNotification(101);
        assertNotNull(posted);
        return posted;
    }


    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
