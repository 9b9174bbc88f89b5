/*
 * Drives the main screen as a user does and checks the result at the far end. That end is nginx
 * for RTMP, srt-live-transmit for SRT, ristreceiver for RIST, an in-process HttpServer for WHIP,
 * or the files a recording writes. @Before reads the test method's name to choose camera or radio
 * mode and to write the settings a test needs into the app's DataStore before the screen opens.
 * Each test then clicks the binding's buttons or calls the quick settings listeners, and polls
 * with waitFor on the service's UI state flow, the capture objects or the receiver's output. The
 * external programs are started by name, so they must be on the PATH.
 */
package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.viewWithText;
import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.dorsara.streamer.entity.VideoFilterConfig;

import io.objectbox.Box;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.StandardSocketOptions;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDataStore;
import unnamed.AudioDeviceNames;
import unnamed.AudioRecorderListener;
import unnamed.BaseConnection;
import unnamed.BitrateModeTable;
import unnamed.Camera2VideoSource;
import unnamed.ConnectionSettings;
import unnamed.RecordPrefs;
import unnamed.ScaleState;
import unnamed.StreamerUtils;
import unnamed.ThreadRole;
import unnamed.VideoStreamBase;
import unnamed.VideoStreamer;

/**
 * The start button publishes the stream to an RTMP server on this machine and the second press ends it, in radio mode
 * (audio only) and with the camera. The encoders are Robolectric's codec stand-in, which passes the captured audio
 * through and reports an AAC configuration as an AAC encoder does; the video encoder gives the camera an input surface
 * (CodecInputSurface), and Robolectric's GL draws nothing on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class RtmpStreamTest {
    // The main screen's service, activity and preview, taken from the MainScreen that @Before
    // opens; the tests read and click through these.
    private StreamerService service;
    private MainScreen main;
    private StreamerActivity activity;
    private PreviewSurface preview;
    @Rule
    public final TestName test = new TestName();
    /** A WHIP endpoint on this machine (for the WHIP test) and the requests it took: method, path, authorization, SDP's first line. */
    private HttpServer whip;
    // Written by the HTTP server's handler thread and read by the test thread, hence a
    // copy-on-write list.
    private final List<String> whipRequests = new CopyOnWriteArrayList<>();

    /** The main screen in radio mode (or with the camera), bound to its service, with the capture running. */
    @Before
    public void showTheMainScreen() throws Exception {
        // Setup follows the test method's name: this flag is true only for the flip test, and
        // withCamera picks radio mode or the camera.
        Application app = TestDevice.installWithActivityContexts(test.getMethodName().contains("Flip"));
        TestDevice.radioMode(app, !withCamera());
        // the settings store is one per process: each test sets the autostart and recording it needs
        boolean autostart = test.getMethodName().startsWith("theAutostart");
        // The DataStore setters are suspend functions; runBlocking calls them from this thread and
        // returns once the setter has completed, before the screen opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ConnectionSettings.INSTANCE.getStreamingAutostart().set(AppDataStore.of(app), autostart, (Continuation) c));
        String adaptive = test.getMethodName().contains("AdaptiveBitrate") ? "1" : "0"; // logarithmic descend
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                BitrateModeTable.INSTANCE.getAdaptiveBitrate().set(AppDataStore.of(app), adaptive, (Continuation) c));
        boolean record = test.getMethodName().contains("Records");
        // Only the minute-split test sets CodecInputSurface.drawing; every other test runs with it
        // false.
        CodecInputSurface.drawing = test.getMethodName().contains("EachMinute");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RecordPrefs.mp4RecordPref.set(AppDataStore.of(app), record, (Continuation) c));
        // For the autostart test only: a stored connection and a 60 s delay, so the countdown is
        // still running when the test presses its cancel button.
        if (autostart) {
            storeActiveConnection("nowhere", "rtmp://127.0.0.1:9/live/stream");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    ConnectionSettings.INSTANCE.getStreamingAutostartDelay().set(AppDataStore.of(app), 60, (Continuation) c));
        }
        if (test.getMethodName().contains("Whip")) {
            // stored before the streamer is built, which then adds Opus audio for WebRTC
            whip = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Logs each request as its method, URI, Authorization header and the body's first SDP
            // line. A POST gets 201 with an SDP answer and a Location of /whip/session. Any other
            // method gets 200 with no body (length -1). A DELETE carries no body, so its first
            // line is empty and its entry ends in a space: "DELETE /whip/session Bearer token ".
            whip.createContext("/whip", exchange -> {
                String sdp = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                whipRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("Authorization") + " " + sdp.split("\r\n")[0]);
                if (exchange.getRequestMethod().equals("POST")) {
                    byte[] answer = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 96\r\n".getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().add("Location", "/whip/session");
                    exchange.getResponseHeaders().add("Content-Type", "application/sdp");
                    exchange.sendResponseHeaders(201, answer.length);
                    exchange.getResponseBody().write(answer);
                } else {
                    exchange.sendResponseHeaders(200, -1);
                }
                exchange.close();
            });
            whip.start();
            // The password becomes the bearer token, as the WHIP test's expected "Bearer token"
            // shows.
            MainScreen.storeActiveConnection("whip", "http://127.0.0.1:" + whip.getAddress().getPort() + "/whip",
                    connection -> connection.setPassword("token"));
        }
        // A stored filter named Blur, so the quick settings panel has a filter switch for the
        // filter test to press.
        if (withCamera()) {
            VideoFilterConfig blur = new VideoFilterConfig();
            blur.setUuid("blur");
            blur.setName("Blur");
            StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).put(blur);
        }

        // the system binds the main screen to its service
        main = MainScreen.open(null, withCamera());
        service = main.service;
        activity = main.activity;
        preview = main.preview;
    }

    @After
    public void closeTheMainScreen() throws Exception {
        // Closes the screen and whatever the test left running; the WHIP server stops with no
        // grace period.
        main.close();
        if (whip != null) {
            whip.stop(0);
        }
    }

    @Test
    public void theStartButtonPublishesToTheServerAndStopsAgain() throws Exception {
        publishAndStop();
    }

    @Test
    public void withTheCameraTheStartButtonPublishesToTheServerAndStopsAgain() throws Exception {
        // In the camera test the streamer must be a VideoStreamer; the same publishAndStop also
        // runs in radio mode.
        assertTrue("the camera's streamer", service.streamer instanceof VideoStreamer);
        publishAndStop();
    }

    @Test
    public void withTheCameraTheSnapshotButtonAsksTheVideoForItsNextFrame() throws Exception {
        VideoStreamBase video = ((VideoStreamer) service.streamer).videoEncoder;
        activity.getBinding().getBtnShoot().performClick();
        // The click only asks for a frame: needsDraw set and an output URI chosen show the request
        // is pending.
        assertTrue("the next frame is asked for", waitFor(() -> video.needsDraw && video.outputUri != null));
        assertTrue("as a picture in the app's Pictures folder", video.outputUri.getPath().matches(".*/Pictures/[^/]+\\.jpg"));
    }

    @Test
    public void withTheCameraTheQuickSettingsTorchSwitchLightsTheCamera() throws Exception {
        main.openQuickSettings();
        CompoundButton torch = activity.findViewById(activity.getQuickSettingsPanel().torchId);
        VideoStreamBase camera = ((VideoStreamer) service.streamer).videoEncoder;

        torch.performClick();
        assertTrue("on", waitFor(() -> camera.supportsAudio() && service.getUiStateFlow().getValue().torchOn
                && torch.isChecked()));
        torch.performClick();
        assertTrue("off", waitFor(() -> !camera.supportsAudio() && !service.getUiStateFlow().getValue().torchOn));
    }

    @Test
    public void withTheCameraTheQuickSettingsZoomBarZoomsTheCameraToItsLongestStep() throws Exception {
        main.openQuickSettings();
        SeekBar zoom = activity.findViewById(activity.getQuickSettingsPanel().zoomBarId);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        // the test camera zooms 1x to 8x: 71 steps of 0.1
        assertEquals(70, zoom.getMax());
        // Calls the bar's listener directly with fromUser true, as a drag to the end would; the
        // top position must map to the 8x ratio.
        Shadows.shadowOf(zoom).getOnSeekBarChangeListener().onProgressChanged(zoom, zoom.getMax(), true);
        assertTrue(waitFor(() -> camera.zoomRatio == 8f));
    }

    @Test
    public void withTheCameraAPinchOnThePreviewZoomsIn() throws Exception {
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        assertTrue("the zoom and its steps shown", waitFor(() -> service.getUiStateFlow().getValue().zoomSteps > 0
                && ((ScaleState) service.getNotifyStateFlow().getValue()).zoom == 1f));
        View preview = activity.getBinding().previewSurface;
        // Both fingers land together with spread 0, 200 px apart at x 300 and 500. The second
        // pointer's down carries its index 1 in the action's pointer-index bits.
        long down = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_DOWN, 0));
        preview.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0));
        // the first move starts the gesture, the second scales (each step of a pinch is taken from the zoom the screen
        // last showed, so the test makes one)
        preview.dispatchTouchEvent(fingers(down + 20, MotionEvent.ACTION_MOVE, 40));
        // Spread 40 puts the fingers 280 px apart and spread 120 puts them 440 px apart, so the
        // second move widens the pinch and zooms in.
        preview.dispatchTouchEvent(fingers(down + 40, MotionEvent.ACTION_MOVE, 120));
        assertTrue(waitFor(() -> camera.zoomRatio > 1f));
    }

    /** Two fingers on the preview, spread apart by twice the given distance. */
    private static MotionEvent fingers(long time, int action, float spread) {
        // Pointer ids are 0 and 1, at y 400. The x positions are 300 minus the spread and 500 plus
        // it, so the gap is 200 plus twice the spread.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? 300 - spread : 500 + spread;
            at[i].y = 400;
        }
        // ACTION_DOWN reports only the first pointer; every later event reports both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        return MotionEvent.obtain(time, time, action, count, ids, at, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void withTheCameraTheQuickSettingsExposureBarSetsTheCompensation() throws Exception {
        main.openQuickSettings();
        SeekBar exposure = activity.findViewById(activity.getQuickSettingsPanel().exposureBarId);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        // the test camera compensates -12..+12 steps: the bar's top is +12
        Shadows.shadowOf(exposure).getOnSeekBarChangeListener().onProgressChanged(exposure, exposure.getMax(), true);
        // Ends the drag after the change, as a lifted finger does.
        Shadows.shadowOf(exposure).getOnSeekBarChangeListener().onStopTrackingTouch(exposure);
        // the running camera's request takes it
        assertTrue(waitFor(() -> camera.requestBuilder != null
                && Integer.valueOf(12).equals(camera.requestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))));
    }

    @Test
    public void withTheCameraTheQuickSettingsManualFocusTurnsTheAutofocusOff() throws Exception {
        main.openQuickSettings();
        VideoStreamBase camera = ((VideoStreamer) service.streamer).videoEncoder;
        View focusModes = activity.findViewById(activity.getQuickSettingsPanel().focusModeGroupId);
        // The first entry of focus_mode_entries is the manual mode, as the expected
        // CONTROL_AF_MODE_OFF shows.
        viewWithText(focusModes, activity.getResources().getStringArray(R.array.focus_mode_entries)[0]).performClick();
        assertTrue(waitFor(() -> camera.transformConfig.modeIndex == CameraMetadata.CONTROL_AF_MODE_OFF
                && service.getUiStateFlow().getValue().cameraSettings.modeIndex == CameraMetadata.CONTROL_AF_MODE_OFF));
    }

    @Test
    public void withTheCameraAQuickSettingsFilterSwitchPutsTheFilterOnAndOff() throws Exception {
        main.openQuickSettings();
        Box<VideoFilterConfig> filters = StreamerUtils.boxStore.boxFor(VideoFilterConfig.class);
        CompoundButton blur = (CompoundButton) viewWithText(activity.getWindow().getDecorView(), "Blur");

        blur.performClick();
        assertTrue("on", waitFor(() -> "blur".equals(service.getUiStateFlow().getValue().activeFilter)
                && filters.getAll().get(0).isActive() && blur.isChecked()));
        blur.performClick();
        assertTrue("off", waitFor(() -> service.getUiStateFlow().getValue().activeFilter == null
                && !filters.getAll().get(0).isActive() && !blur.isChecked()));
    }

    @Test
    public void withTheCameraAndAdaptiveBitrateAnUplinkTooSlowForTheStreamStepsTheBitrateDown() throws Exception {
        // The connection goes to the tap's port and the tap is given nginx's port, so the stream
        // passes through the tap on its way from the app to the server.
        try (RtmpServer server = new RtmpServer(); RtmpTap tap = new RtmpTap(server.port, 16_000)) {
            storeActiveConnection("slow", "rtmp://127.0.0.1:" + tap.port + "/live/stream");
            activity.getBinding().getBtnCapture().performClick();
            // a phone's narrow uplink: its socket takes a few kB ahead of the link
            assertTrue(waitFor(() -> !service.streamer.streamer.senders.isEmpty()));
            ((BaseConnection) service.streamer.streamer.senders.values().iterator().next()).channel
                    .setOption(StandardSocketOptions.SO_SNDBUF, 4096);
            CodecInputSurface encoder = Shadow.extract(service.streamer.videoCodecs.get(ThreadRole.MAIN).codec);
            // the sender falls behind and passes frames over (after about 5 s the frame buffer keeps only the newest);
            // the first step down from the full 2,500,000 is BitrateController's × 1000 / 1414
            assertTrue(waitFor(() -> encoder.videoBitrate > 0 && encoder.videoBitrate < 2_500_000, 20));
            // The first step is exact: 2,500,000 × 1000 / 1414 in long arithmetic is 1,768,033,
            // about 0.707 of the full rate.
            assertEquals(2_500_000L * 1000 / 1414, encoder.videoBitrate);
        }
    }

    @Test
    public void withTheCameraAndAdaptiveBitrateLeavingTheScreenAfterAStopReleasesTheCapture() throws Exception {
        publishAndStop();
        // the stop was the conditioner's first release, leaving the screen its second
        preview.hide(activity);
        assertTrue(waitFor(() -> service.streamer == null));
    }

    private void publishAndStop() throws Exception {
        // Publishes through a tap in front of nginx, so the camera run can also count connections
        // and look for the video header.
        try (RtmpServer server = new RtmpServer(); RtmpTap tap = new RtmpTap(server.port)) {
            storeActiveConnection("loopback", "rtmp://127.0.0.1:" + tap.port + "/live/stream");

            activity.getBinding().getBtnCapture().performClick();
            assertTrue(ShadowToast.getTextOfLatestToast() + "\n" + server.log(),
                    waitFor(() -> server.log().contains("publish: name='stream'")));
            assertTrue(waitFor(() -> service.getUiStateFlow().getValue().streaming));
            if (withCamera()) {
                // the server gets the video header (AVC key frame, sequence header) and the connection stays up
                assertTrue(waitFor(() -> tap.first(9, 0x17, 0) != null));
                // Two more seconds with still a single connection shows the publish was not
                // dropped and made again.
                Thread.sleep(2000);
                assertEquals("connections made", 1, tap.connections);
            }

            activity.getBinding().getBtnCapture().performClick();
            // The second press must end the RTMP session: nginx logs the client's disconnect, and
            // the service no longer reports streaming.
            assertTrue(server.log(), waitFor(() -> server.log().contains("disconnect")));
            assertFalse(service.getUiStateFlow().getValue().streaming);
        }
    }

    @Test
    public void theStartButtonPublishesOverSrtToAListener() throws Exception {
        int port = freeUdpPort();
        File received = File.createTempFile("srt", ".ts");
        java.lang.Process listener = new ProcessBuilder("srt-live-transmit", "-q", "srt://127.0.0.1:" + port + "?mode=listener",
                "file://con").redirectOutput(received).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            storeActiveConnection("srt", "srt://127.0.0.1:" + port);

            activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> service.getUiStateFlow().getValue().streaming));
            // Rereads the whole file on each poll until it holds the program tables and at least
            // ten audio packets.
            assertTrue(waitFor(() -> audioInMpegTs(Files.readAllBytes(received.toPath()))));
            activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> !service.getUiStateFlow().getValue().streaming));
        } finally {
            listener.destroy();
            received.delete();
        }
    }

    @Test
    public void asAnSrtListenerTheAppSendsToTheCallerThatComes() throws Exception {
        int port = freeUdpPort();
        // Here the app listens and srt-live-transmit calls it. The caller is started only after
        // the app reports streaming, so there is a listener to reach.
        MainScreen.storeActiveConnection("listener", "srt://127.0.0.1:" + port, connection -> connection.setSrtMode(1));
        activity.getBinding().getBtnCapture().performClick();
        assertTrue(waitFor(() -> service.getUiStateFlow().getValue().streaming));

        File received = File.createTempFile("srt", ".ts");
        java.lang.Process caller = new ProcessBuilder("srt-live-transmit", "-q", "srt://127.0.0.1:" + port, "file://con")
                .redirectOutput(received).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            assertTrue(waitFor(() -> audioInMpegTs(Files.readAllBytes(received.toPath()))));
        } finally {
            caller.destroy();
            received.delete();
        }
    }

    @Test
    public void anSrtConnectionThatNobodyAnswersReportsItsFailure() throws Exception {
        int port = freeUdpPort();
        storeActiveConnection("nobody", "srt://127.0.0.1:" + port);

        activity.getBinding().getBtnCapture().performClick();
        // the caller's handshake times out: the screen shows a connection failure, not an authentication one
        String failure = activity.getString(R.string.connection_status_fail, "nobody");
        assertTrue(waitFor(() -> main.snackbarText().contains(failure)));
    }

    @Test
    public void anSrtListenerWithAPassphraseRefusesAConnectionWithoutOne() throws Exception {
        int port = freeUdpPort();
        java.lang.Process listener = new ProcessBuilder("srt-live-transmit", "-q",
                "srt://127.0.0.1:" + port + "?mode=listener&passphrase=0123456789secret", "file://con")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            storeActiveConnection("open", "srt://127.0.0.1:" + port);

            activity.getBinding().getBtnCapture().performClick();
            // an authentication failure, which is not retried
            String failure = activity.getString(R.string.connection_status_auth_fail, "open");
            assertTrue(waitFor(() -> main.snackbarText().equals(failure)));
        } finally {
            listener.destroy();
        }
    }

    @Test
    public void theStartButtonPublishesOverRistToAReceiver() throws Exception {
        // Looks for an even UDP port whose next port is also free: RIST sends RTP on the even port
        // and RTCP on the one after it. An odd port, or a taken neighbour that makes the second
        // bind throw, gives 0 and another try. Both sockets close before ristreceiver binds them.
        int port = 0;
        while (port == 0) {
            try (DatagramSocket rtp = new DatagramSocket(0); DatagramSocket rtcp = new DatagramSocket(rtp.getLocalPort() + 1)) {
                port = rtp.getLocalPort() % 2 == 0 ? rtp.getLocalPort() : 0;
            } catch (SocketException taken) {
                port = 0;
            }
        }
        try (DatagramSocket output = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // A short timeout keeps each poll of waitFor brief: a timed-out receive adds nothing,
            // and the check runs on the bytes so far.
            output.setSoTimeout(20);
            // ristreceiver takes the stream on the chosen port and forwards what it recovers as
            // UDP datagrams to the output socket.
            java.lang.Process receiver = new ProcessBuilder("ristreceiver", "-p", "0", "-v", "3",
                    "-i", "rist://@127.0.0.1:" + port, "-o", "udp://127.0.0.1:" + output.getLocalPort())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            try {
                storeActiveConnection("rist", "rist://127.0.0.1:" + port);

                activity.getBinding().getBtnCapture().performClick();
                assertTrue(waitFor(() -> service.getUiStateFlow().getValue().streaming));
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
                assertTrue(waitFor(() -> {
                    try {
                        output.receive(packet);
                        // Datagrams are appended in order of arrival, so the check runs on
                        // everything received so far.
                        received.write(packet.getData(), 0, packet.getLength());
                    } catch (SocketTimeoutException none) {
                        // nothing arrived yet
                    }
                    return audioInMpegTs(received.toByteArray());
                }));
                activity.getBinding().getBtnCapture().performClick();
                assertTrue(waitFor(() -> !service.getUiStateFlow().getValue().streaming));
            } finally {
                receiver.destroy();
            }
        }
    }

    @Test
    public void theStartButtonPublishesOverWhipAndEndsTheSessionOnStop() throws Exception {
        // The first press posts the SDP offer; the expected entry ends in v=0, the offer's first
        // line.
        activity.getBinding().getBtnCapture().performClick();
        // the offer went out with the token, and the answer was taken: the connection sends
        assertTrue(whipRequests.toString(), waitFor(() -> whipRequests.contains("POST /whip Bearer token v=0")
                && service.getStates().values().toString().contains("RECORD")));
        activity.getBinding().getBtnCapture().performClick();
        // Stopping sends DELETE to the Location the POST answered with, carrying the same token.
        assertTrue(whipRequests.toString(), waitFor(() -> whipRequests.contains("DELETE /whip/session Bearer token ")));
    }

    /** Stores an active connection with the name and address. */
    private static void storeActiveConnection(String name, String url) {
        MainScreen.storeActiveConnection(name, url, connection -> { });
    }

    /** A UDP port of this machine that nothing uses now. */
    private static int freeUdpPort() throws SocketException {
        // The socket closes on return, so the port is free for whichever process or connection
        // binds it next.
        try (DatagramSocket free = new DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** MPEG-TS with the program tables, then AAC frames (ADTS headers) in PES packets. */
    private static boolean audioInMpegTs(byte[] ts) {
        boolean tables = false;
        int audio = 0;
        // Walks whole 188-byte transport packets; a trailing partial packet is left for the next
        // read.
        for (int at = 0; at + 188 <= ts.length; at += 188) {
            assertEquals("sync byte", 0x47, ts[at]);
            // The PID is the 13 bits made of the low five bits of byte 1 and all of byte 2.
            int pid = (ts[at + 1] & 0x1F) << 8 | ts[at + 2] & 0xFF;
            // PID 0 carries the PAT. With no adaptation field, byte 4 is the pointer field and
            // byte 5 the table id, which is 0 for a PAT.
            tables |= pid == 0 && ts[at + 5] == 0;
            // When the adaptation-field flag (0x20 in byte 3) is set, the payload starts after the
            // 4-byte header, the length byte and that many bytes; otherwise it starts at byte 4.
            int payload = at + ((ts[at + 3] & 0x20) != 0 ? 5 + (ts[at + 4] & 0xFF) : 4);
            // A packet on PID 0x101 that starts a PES (flag 0x40 in byte 1) counts as audio when
            // two things hold. Its stream id after the 00 00 01 start code must be 0xC0. Bytes 14
            // and 15 of the payload must begin with the 12-bit ADTS sync word 0xFFF, which assumes
            // a 9-byte PES header plus a 5-byte PTS.
            if (pid == 0x101 && (ts[at + 1] & 0x40) != 0 && ts[payload + 3] == (byte) 0xC0
                    && ts[payload + 14] == (byte) 0xFF && (ts[payload + 15] & 0xF0) == 0xF0) {
                audio++;
            }
        }
        // Needs both a PAT and at least ten audio PES starts, so a few stray packets do not pass.
        return tables && audio >= 10;
    }

    @Test
    public void theStartButtonRecordsToAFileWithoutAConnection() throws Exception {
        activity.getBinding().getBtnCapture().performClick();
        assertTrue("the recording alone keeps the stream on",
                waitFor(() -> service.getUiStateFlow().getValue().streaming && service.getRecording()));
        // Exactly one file named AUD_ plus digits with .m4a must appear, and it must already hold
        // data.
        File movies = app().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        assertTrue(waitFor(() -> {
            File[] files = movies.listFiles();
            return files != null && files.length == 1 && files[0].getName().matches("AUD_\\d+\\.m4a") && files[0].length() > 0;
        }));
        activity.getBinding().getBtnCapture().performClick();
        assertTrue(waitFor(() -> !service.getUiStateFlow().getValue().streaming && !service.getRecording()));
    }

    @Test
    public void withTheCameraARecordingSplitAtOneMinuteRecordsANewFileEachMinute() throws Exception {
        // The split length is set before the press, so the recorder starts with it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RecordPrefs.recordDurationPref.set(AppDataStore.of(app()), "1", (Continuation) c));
        activity.getBinding().getBtnCapture().performClick();
        assertTrue("the first file", secondsUntilFiles(1) >= 0);
        // secondsUntilFiles counts from zero on each call, so each later file must take at least
        // 50 simulated seconds after the one before it. A result of -1 fails this too.
        for (int files = 2; files <= 3; files++) {
            int seconds = secondsUntilFiles(files);
            assertTrue(files + " files after " + seconds + " s", seconds >= 50);
        }
    }

    /** Runs the clock a second at a time until the Movies folder holds that many MP4 files with data: the seconds it took, -1 if none within 90. */
    private static int secondsUntilFiles(int count) throws Exception {
        File movies = app().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Each turn advances the main looper's clock by one second. The count must match exactly
        // and every file must be non-empty, so a file that is only just opened does not count.
        for (int seconds = 0; seconds < 90; seconds++) {
            File[] files = movies.listFiles((folder, name) -> name.endsWith(".mp4"));
            if (files != null && files.length == count && Arrays.stream(files).allMatch(file -> file.length() > 0)) {
                return seconds;
            }
            Thread.sleep(50); // the camera draws and the recorder writes meanwhile
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return -1;
    }

    @Test
    public void withTheCameraTheFlipButtonSwitchesToTheFrontCamera() throws Exception {
        View flip = activity.getBinding().getBtnFlip();
        assertTrue("shown with a second camera", waitFor(() -> flip.getVisibility() == View.VISIBLE));
        flip.performClick();
        // Both the UI state and the running camera must switch to id 1, so a change that is shown
        // but not applied fails.
        assertTrue(waitFor(() -> "1".equals(service.getUiStateFlow().getValue().cameraId)
                && "1".equals(((VideoStreamer) service.streamer).videoEncoder.getDeviceId())));
    }

    @Test
    public void withTheCameraTheQuickSettingsGridSwitchShowsTheGrid() throws Exception {
        main.openQuickSettings();
        String title = activity.getString(R.string.show_grid_popup_title);
        // The panel's rows are looked up by title only once the title appears, since they may not
        // be there right after opening.
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), title) != null));
        viewWithText(activity.getWindow().getDecorView(), title).performClick();
        assertTrue(waitFor(() -> service.getUiStateFlow().getValue().showGrid
                && activity.getBinding().gridOverlay.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theGainControlSwitchTurnsTheCapturesEffectOnAndOff() throws Exception {
        main.openQuickSettings();
        String title = activity.getString(R.string.audio_fx_agc_title);
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), title) != null));
        CompoundButton gainControl = (CompoundButton) viewWithText(activity.getWindow().getDecorView(), title);
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;

        gainControl.performClick();
        // On needs an AGC instance in the capture's effectInstances map that is enabled; off needs
        // that instance disabled, not removed.
        assertTrue("on", waitFor(() -> capture.effectInstances.containsKey(AudioEffect.EFFECT_TYPE_AGC)
                && capture.effectInstances.get(AudioEffect.EFFECT_TYPE_AGC).getEnabled()));
        gainControl.performClick();
        assertTrue("off", waitFor(() -> !capture.effectInstances.get(AudioEffect.EFFECT_TYPE_AGC).getEnabled()));
    }

    @Test
    public void theInputGainBarAmplifiesTheCapture() throws Exception {
        main.openQuickSettings();
        SeekBar gain = activity.findViewById(activity.getQuickSettingsPanel().gainSeekBarId);
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;
        // the user drags the bar to +6 dB (positions 0..70 are -40..+30 dB)
        Shadows.shadowOf(gain).getOnSeekBarChangeListener().onProgressChanged(gain, 46, true);
        // Position 46 is -40 + 46 = +6 dB, a factor of 10^(6/20), about 1.995, which the tolerance
        // of 0.01 around 2 accepts.
        assertTrue("about twice as loud", waitFor(() -> Math.abs(capture.mVolumeFactor - 2f) < 0.01f));
    }

    @Test
    public void theChosenMicrophoneRecords() throws Exception {
        main.openQuickSettings();
        // Takes the first input device the AudioManager lists and finds its row by the same name
        // the panel shows.
        AudioDeviceInfo usb = app().getSystemService(AudioManager.class).getDevices(AudioManager.GET_DEVICES_INPUTS)[0];
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;
        // the panel lists the microphones once the service has published them
        String name = AudioDeviceNames.describeDevice(usb);
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), name) != null));
        viewWithText(activity.getWindow().getDecorView(), name).performClick();
        // The choice must reach both the running AudioRecord's preferred device and the UI state.
        assertTrue(waitFor(() -> usb.equals(capture.audioRecord.getPreferredDevice())
                && usb.equals(service.getUiStateFlow().getValue().preferredAudioDevice)));
    }

    @Test
    public void theMuteButtonSilencesTheCaptureAndBringsItBack() throws Exception {
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;
        activity.getBinding().getBtnMute().performClick();
        assertTrue("muted", waitFor(() -> capture.mMuted && service.getUiStateFlow().getValue().muted));
        activity.getBinding().getBtnMute().performClick();
        assertTrue("back", waitFor(() -> !capture.mMuted && !service.getUiStateFlow().getValue().muted));
    }

    @Test
    public void theAutostartCountdownsCancelButtonStopsIt() throws Exception {
        assertTrue("the countdown shows", waitFor(() -> activity.getBinding().countdownCancel.getVisibility() == View.VISIBLE));
        activity.getBinding().countdownCancel.performClick();
        // Cancelling sets the countdown to 0, and the stream must not have started.
        assertTrue("the countdown ends", waitFor(() -> service.getUiStateFlow().getValue().autostartCountdown == 0));
        assertFalse(service.getUiStateFlow().getValue().streaming);
    }

    private boolean withCamera() {
        // Names starting with withTheCamera get the camera, the stored Blur filter and radio mode
        // off; all others run in radio mode.
        return test.getMethodName().startsWith("withTheCamera");
    }

    private static Application app() {
        // The Robolectric application, used for the DataStore and the app's external folders.
        return RuntimeEnvironment.getApplication();
    }
}
