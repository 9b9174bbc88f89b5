package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import unnamed.AppDataStore;
import unnamed.AudioSettings;
import unnamed.RecordPrefs;

/**
 * While live, the main screen follows the stream (in radio mode, to nginx-rtmp on loopback behind a tap that sees what
 * the server receives): the broadcast time, the connection's row and notification line, the REC indicator; and what
 * the server receives starts at the press and announces the capture as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class LiveStatusTest {
    private MainScreen main;
    private StreamerActivity activity;
    private RtmpServer server;
    private RtmpTap tap;
    @Rule
    public final TestName test = new TestName();

    @Before
    public void goLive() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        TestDevice.micLevel = 0;
        var store = AppDataStore.of(app);
        TestDevice.radioMode(app, true);
        boolean record = test.getMethodName().contains("Recording");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RecordPrefs.mp4RecordPref.set(store, record, (Continuation) c));
        if (test.getMethodName().contains("Metadata")) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    AudioSettings.INSTANCE.getChannelCountListPref().set(store, "2", (Continuation) c));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    AudioSettings.INSTANCE.getSampleRateListPref().set(store, "48000", (Continuation) c));
        }
        if (test.getMethodName().contains("Refused")) {
            int closed;
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                closed = free.getLocalPort();
            }
            MainScreen.storeActiveConnection("refused", "rtmp://127.0.0.1:" + closed + "/live/stream", c -> { });
        } else if (!record) {
            server = new RtmpServer();
            tap = new RtmpTap(server.port);
            MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + tap.port + "/live/stream", c -> { });
        }
        main = MainScreen.open(null, false);
        activity = main.activity;
    }

    @After
    public void stop() throws Exception {
        main.close();
        if (server != null) {
            tap.close();
            server.close();
        }
    }

    private void press() {
        activity.getBinding().getBtnCapture().performClick();
    }

    @Test
    public void whileLiveTheTimerAdvancesAndTheRowShowsTheBytesTheServerReceived() throws Exception {
        press();
        TextView time = activity.getBinding().broadcastTime;
        // hh:mm:ss compares as text
        assertTrue(time.getText().toString(), waitFor(() -> time.getText().toString().compareTo("00:00:02") >= 0));
        TextView row = activity.getLevelLabels().get(0);
        assertEquals("loopback", activity.getValueLabels().get(0).getText().toString());
        // the row shows what the app sent, "Connection stats: <rate> <size>"; the server got as much, give or take
        // what one statistics pass (a second) adds
        Pattern size = Pattern.compile(" ([\\d.]+) kB$");
        assertTrue(row.getText().toString(), waitFor(() -> {
            Matcher shown = size.matcher(row.getText());
            return row.getVisibility() == View.VISIBLE && shown.find()
                    && Math.abs(Double.parseDouble(shown.group(1)) * 1000 - tap.bytes()) < 20_000;
        }));
        // the notification's line for the connection: its name, rate and size
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Pattern stats = Pattern.compile("loopback \\d[\\d.]* [KM]bps \\d[\\d.,]* [kMG]?B");
        String[] text = new String[1];
        boolean found = waitFor(() -> {
            Notification posted = Shadows.shadowOf(manager).getNotification(101);
            text[0] = posted == null ? null : String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT));
            return text[0] != null && stats.matcher(text[0]).find();
        });
        assertTrue(text[0], found);
    }

    @Test
    public void aRefusedConnectionsRetryTimeCountsDown() throws Exception {
        main.openQuickSettings();
        TextView status = activity.getQuickSettingsPanel().errorView;
        press();
        // the retry waits the default 3 s; its status line shows the time left
        assertTrue(waitFor(() -> status.getText().toString().contains("00:03")));
        assertTrue(status.getText().toString(), waitFor(() -> status.getText().toString().contains("00:02")));
        assertTrue(status.getText().toString(), waitFor(() -> status.getText().toString().contains("00:01")));
    }

    @Test
    public void duringARecordingTheRecIndicatorShows() throws Exception {
        TextView rec = activity.getBinding().recIndicator;
        assertEquals(View.INVISIBLE, rec.getVisibility());
        press();
        assertTrue(waitFor(() -> rec.getVisibility() == View.VISIBLE));
        press();
        assertTrue(waitFor(() -> rec.getVisibility() == View.INVISIBLE));
    }

    @Test
    public void whileLiveTheThermometerShowsAtACriticalThermalStatus() throws Exception {
        ImageView thermometer = activity.getBinding().thermometer;
        press();
        assertTrue(waitFor(() -> main.service.getUiStateFlow().getValue().streaming));
        // the system reports the device's thermal status to its listeners
        ShadowPowerManager power = Shadows.shadowOf(activity.getSystemService(PowerManager.class));
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        assertTrue(waitFor(() -> thermometer.getVisibility() == View.VISIBLE && thermometer.getWidth() > 0));
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        assertTrue(waitFor(() -> thermometer.getVisibility() != View.VISIBLE));
    }

    @Test
    public void theFirstAudioFrameTheServerGetsWasCapturedAfterThePress() throws Exception {
        Thread.sleep(1000); // the capture runs silent for a while
        TestDevice.micLevel = 1000;
        press();
        // AAC raw frame (0xAF, 1): the test encoder hands on the samples as they came from the microphone
        assertTrue(waitFor(() -> tap.first(8, 0xAF, 1) != null));
        byte[] frame = tap.first(8, 0xAF, 1);
        assertEquals("the first sample", 1000, (frame[3] & 0xFF) | frame[4] << 8);
    }

    @Test
    public void theRtmpMetadataCarriesTheCapturesRateChannelsAndBitrate() throws Exception {
        press();
        assertTrue(waitFor(() -> tap.first(18) != null));
        byte[] metadata = tap.first(18);
        assertEquals(48000.0, RtmpTap.amfValue(metadata, "audiosamplerate"));
        assertEquals(true, RtmpTap.amfValue(metadata, "stereo"));
        // the automatic AAC bitrate, 64 kb/s a channel, in the sender's kilobits of 1024
        assertEquals(128000 / 1024.0, RtmpTap.amfValue(metadata, "audiodatarate"));
    }
}
