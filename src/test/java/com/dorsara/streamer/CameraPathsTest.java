/*
 * Drives the main screen and its streaming service under Robolectric, one path per test, and
 * checks what each path leaves in the streamer, its video source, the quick settings or a loopback
 * server. Each test first writes the settings it needs through store, which records every pref it
 * touches so that closeTheMainScreen can close the screen and put each pref back to its default.
 * setUp installs the test device and sets the radio mode pref from the test's name. Two shadows
 * shape the camera: FocusingCaptureSession reports settled capture results every frame, and
 * PairedCameras lets cameras 0 and 1 run together.
 */
package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.VideoFilterConfig;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppDataStore;
import unnamed.AudioRecorderListener;
import unnamed.AudioSettings;
import unnamed.BooleanPref;
import unnamed.Camera2VideoSource;
import unnamed.CameraConfig;
import unnamed.ConcurrentVideoSource;
import unnamed.ConnectionSettings;
import unnamed.DisplaySettings;
import unnamed.Pref;
import unnamed.SimpleShaderSource;
import unnamed.StreamerBase;
import unnamed.StreamerUtils;
import unnamed.ToggleConnectionAction;
import unnamed.streameractivity.StreamerActivityCommandsKt;
import unnamed.VideoStreamBase;
import unnamed.VideoStreamer;
import unnamed.streamerservice.StreamerServiceMembersKt;

/**
 * The camera, audio and timing paths of the main screen's service: auto-rotate, tap locks, concurrent cameras, the
 * Bluetooth microphone below API 31, the NTP timecode, the reconnect delay, a connection switched on and off and the quick
 * settings' Filters and Display tabs, each through the screen and its service on the tests' device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, CameraPathsTest.FocusingCaptureSession.class, CameraPathsTest.PairedCameras.class})
public class CameraPathsTest {
    // Gives setUp the running test's method name, which decides the radio mode setting.
    @Rule
    public final TestName test = new TestName();
    // The screen the test opened, or null if it opened none; closed after each test.
    private MainScreen main;
    // Every pref a test wrote, in order and with repeats, so the teardown can reset each one;
    // JUnit builds a fresh list for each test instance.
    private final List<Pref> stored = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Installs the test device (TestDevice) before any setting is stored.
        TestDevice.installWithActivityContexts(false);
        // Tests named withTheCamera... run with the radio mode pref false and all others with it
        // true. For example, atApi30TheBluetoothMicrophoneRecordsOnceScoConnects stores true. The
        // pref lands in stored, so it is reset like the rest.
        store(AudioSettings.INSTANCE.getRadioModePref(), !test.getMethodName().startsWith("withTheCamera"));
    }

    @After
    public void closeTheMainScreen() throws Exception {
        // Null when a test failed before it opened a screen.
        if (main != null) {
            main.close();
        }
        // Iterates a copy because store adds each pref to stored again while this loop runs, which
        // would break iteration over the live list; a pref stored twice is simply reset twice.
        for (Pref pref : List.copyOf(stored)) {
            store(pref, pref.getDefaultValue());
        }
    }

    @Test
    public void withTheCameraAndAutoRotateOnTurningTheDeviceTurnsTheStream() throws Exception {
        // A game rotation vector sensor added to the shadow sensor manager, so the screen's
        // auto-rotate finds one.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
        SensorManager sensors = app().getSystemService(SensorManager.class);
        Shadows.shadowOf(sensors).addSensor(rotation);
        // Auto-rotate is stored on before the screen opens, so the service starts with it.
        store(CameraConfig.INSTANCE.getAdjustStreamOrientation(), true);
        main = MainScreen.open(null, true);
        VideoStreamer streamer = (VideoStreamer) main.service.streamer;
        assertEquals("the stream's rotation at the start", 1, streamer.videoEncoder.videoRotation);

        // held upright, then turned a quarter onto its side: display rotation 3, and the stream turns with it
        Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[] {0f, 0.7071f, 0f, 0.7071f}).setTimestamp(1).build());
        // The quaternion (x 0, y 0.7071, z 0, w 0.7071) is a unit rotation of 90 degrees about the
        // y axis, since 0.7071 is both the sine and the cosine of 45 degrees. waitFor allows for
        // the event being handled after the send returns.
        assertTrue(waitFor(() -> streamer.videoEncoder.videoRotation == 0 && streamer.displayRotation == 3));
    }

    @Test
    public void withTheCameraATapWithTheFocusLockOnLocksTheFocus() throws Exception {
        CameraCharacteristics back = app().getSystemService(CameraManager.class).getCameraCharacteristics("0");
        // Gives the back camera a minimum focus distance of 10 diopters, its closest focus, which
        // the focus bar's end shows below as 0.10 m.
        Shadows.shadowOf(back).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        // The pref this test stores on; with it on, the test expects the tap to lock the focus.
        store(StreamerServiceMembersKt.getLockScale(), true);
        main = MainScreen.open(null, true);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) main.service.streamer).videoEncoder;
        // Waits until the UI state holds settings for camera 0, so the tap below finds that
        // camera's lock flags.
        assertTrue("each camera's lock flags", waitFor(() -> main.service.getUiStateFlow().getValue().settings.containsKey("0")));

        tapThePreview();
        // the camera settles at the distance its capture results report (FocusingCaptureSession), and stays there
        assertTrue(waitFor(() -> camera.requestBuilder != null
                && Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_OFF).equals(camera.requestBuilder.get(CaptureRequest.CONTROL_AF_MODE))
                && Float.valueOf(FocusingCaptureSession.DISTANCE).equals(camera.requestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE))));

        // the quick settings' focus bar at its end: the label shows the distance in meters, 1 / 10 diopters
        main.openQuickSettings();
        SeekBar focus = main.activity.findViewById(main.activity.getQuickSettingsPanel().focusBarId);
        // Calls the bar's listener directly with fromUser true, as a drag to the end would,
        // putting the bar at focus.getMax().
        Shadows.shadowOf(focus).getOnSeekBarChangeListener().onProgressChanged(focus, focus.getMax(), true);
        TextView label = main.activity.findViewById(main.activity.getQuickSettingsPanel().focusTextId);
        assertEquals("Focus distance meters: 0.10", label.getText().toString());
    }

    @Test
    public void withTheCameraATapWithTheExposureLockOnLocksTheExposureAlone() throws Exception {
        main = MainScreen.open(null, true);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) main.service.streamer).videoEncoder;
        assertTrue("each camera's lock flags", waitFor(() -> main.service.getUiStateFlow().getValue().settings.containsKey("0")));
        main.openQuickSettings();
        View screen = main.activity.getWindow().getDecorView();
        // The switch appears only once the panel's list is built, hence the wait before clicking
        // it.
        assertTrue("listed", waitFor(() -> MainScreen.viewWithText(screen, "Tap locks exposure") != null));
        MainScreen.viewWithText(screen, "Tap locks exposure").performClick();
        // the switch stores its setting (reset after the test), which the tap reads
        BooleanPref exposureLock = new BooleanPref(main.activity.getQuickSettingsPanel().exposureLockKey, false);
        stored.add(exposureLock);
        // Reads the stored value through a blocking coroutine until the click's write has landed,
        // so the tap cannot come before the setting exists.
        assertTrue("stored", waitFor(() -> (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                exposureLock.read(AppDataStore.of(app()), (Continuation) c))));

        tapThePreview();
        // the exposure stays where the camera's results had settled it (FocusingCaptureSession); the white balance runs on
        assertTrue(waitFor(() -> camera.requestBuilder != null
                && Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF).equals(camera.requestBuilder.get(CaptureRequest.CONTROL_AE_MODE))
                && Long.valueOf(FocusingCaptureSession.EXPOSURE).equals(camera.requestBuilder.get(CaptureRequest.SENSOR_EXPOSURE_TIME))
                && Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_AUTO).equals(camera.requestBuilder.get(CaptureRequest.CONTROL_AWB_MODE))
                && "AEL".contentEquals(main.activity.getBinding().statusText.getText())));
    }

    @Test
    public void withTheCameraAndConcurrentCamerasTheStoredPairRuns() throws Exception {
        CameraManager cameras = app().getSystemService(CameraManager.class);
        // Adds a front camera 1 and a second back camera 2 beside camera 0, so the pair has to be
        // picked from three.
        Shadows.shadowOf(cameras).addCamera("1", TestDevice.camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
        Shadows.shadowOf(cameras).addCamera("2", TestDevice.camera(CameraCharacteristics.LENS_FACING_BACK, 90));
        // picture in picture of the back camera and the front one, which the device runs together (PairedCameras)
        store(CameraConfig.INSTANCE.getConcurrentCameraMode(), "1");
        // Host 0 and guest 1 match the one pair PairedCameras reports; camera 2 belongs to no
        // pair.
        store(CameraConfig.INSTANCE.getConcurrentCamHost(), "0");
        store(CameraConfig.INSTANCE.getConcurrentCamGuest(), "1");
        main = MainScreen.open(null, true);
        ConcurrentVideoSource source = (ConcurrentVideoSource) ((VideoStreamer) main.service.streamer).videoEncoder;
        // Only the stored pair's ids are keys of the source's camera map; camera 2 is not.
        assertEquals(Set.of("0", "1"), source.cameraInfos.keySet());
    }

    @Test
    public void atApi30TheBluetoothMicrophoneRecordsOnceScoConnects() throws Exception {
        // A Bluetooth SCO device, set below as the only input device.
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build();
        // Gives the builder's port the source role through reflection, the role an input device
        // has; mPort and mRole are private platform fields.
        ReflectionHelpers.setField(ReflectionHelpers.getField(headset, "mPort"), "mRole", AudioPort.ROLE_SOURCE);
        Shadows.shadowOf(app().getSystemService(AudioManager.class)).setInputDevices(List.of(headset));
        store(AudioSettings.INSTANCE.getUseBluetoothPref(), true);
        // SDK_INT is a static field shared by every test in the process, so its value is kept here
        // and restored in finally, even when an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            main = new MainScreen(null);
            // Waits for the streamer and the SCO state receiver to exist, so the broadcast below
            // has a receiver.
            assertTrue("the stream waits for Bluetooth", waitFor(() -> main.service.streamer != null
                    && main.service.getScoReceiver() != null));
            // Until SCO connects, the service reports that it cannot start.
            assertTrue(!StreamerServiceMembersKt.canStart(main.service));

            // The platform's SCO state broadcast with the connected state.
            app().sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                    .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
            // After the broadcast the service can start, and the audio recorder's preferred device
            // is the headset.
            assertTrue(waitFor(() -> StreamerServiceMembersKt.canStart(main.service)
                    && headset.equals(((AudioRecorderListener) main.service.streamer.audioEncoder).audioRecord.getPreferredDevice())));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withTheCameraTheTimecodeTakesALoopbackNtpServersTime() throws Exception {
        // One hour in milliseconds, the amount the fake server's clock runs ahead.
        long ahead = 3_600_000L;
        // Port 0 lets the system pick a free loopback port. Closing the socket at the end of the
        // try makes a pending receive throw, which ends the responder.
        try (DatagramSocket ntp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // Answers a single request, reusing the request's 48-byte buffer as the reply.
            Thread responder = new Thread(() -> {
                byte[] packet = new byte[48];
                try {
                    DatagramPacket request = new DatagramPacket(packet, 48);
                    ntp.receive(request);
                    // a server, stratum 1, whose clock runs an hour ahead: its receive and transmit times
                    packet[0] = 0x1C;
                    packet[1] = 1;
                    // In an NTP packet, bytes 32 to 39 hold the receive timestamp and bytes 40 to
                    // 47 the transmit timestamp; each is written here as local time plus the hour.
                    writeNtpTime(packet, 32, System.currentTimeMillis() + ahead);
                    writeNtpTime(packet, 40, System.currentTimeMillis() + ahead);
                    // Sends the reply back to the address and port the request came from.
                    ntp.send(new DatagramPacket(packet, 48, request.getSocketAddress()));
                } catch (java.io.IOException closed) {
                    // the test ended
                }
            });
            responder.start();
            store(ConnectionSettings.INSTANCE.getMetadataSeiTimecode(), true);
            // The server given as host:port on loopback, with the port the system chose.
            store(ConnectionSettings.INSTANCE.getMetadataNtpServer(), "127.0.0.1:" + ntp.getLocalPort());
            main = MainScreen.open(null, true);
            StreamerBase streamer = main.service.streamer;
            // The renderer's offset must come within a minute of the hour, which allows for the
            // time between the reply and the read; for example, an offset of 3,599,950 ms passes.
            assertTrue(waitFor(() -> streamer.videoEncoder.imageRenderer != null
                    && Math.abs(streamer.videoEncoder.imageRenderer.offset.offsetMs - ahead) < 60_000L));
            // The renderer also runs at 30 frames per second.
            assertEquals(30f, streamer.videoEncoder.imageRenderer.frameRate, 0f);
        }
    }

    @Test
    public void aRefusedConnectionIsRetriedAfterTheStoredDelay() throws Exception {
        // One second between reconnect attempts instead of the default.
        store(ConnectionSettings.INSTANCE.getReconnectTimeoutSec(), 1);
        // a server that closes each connection at once; when each came, on the app's clock
        List<Long> attempts = new CopyOnWriteArrayList<>();
        // Port 0 with a backlog of 50, on loopback only.
        try (ServerSocket refusing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> {
                try {
                    // Accepts until the socket is closed at the end of the try; the IOException
                    // that follows ends the loop.
                    while (true) {
                        Socket connection = refusing.accept();
                        // Each attempt is stamped on SystemClock.uptimeMillis, the app's clock, so
                        // the gap can be compared with the stored delay.
                        attempts.add(SystemClock.uptimeMillis());
                        connection.close();
                    }
                } catch (java.io.IOException closed) {
                    // the test ended
                }
            });
            server.start();
            main = MainScreen.open(null, false);
            // Stores the refusing server as the active connection, RTMP to its port; the callback
            // does nothing.
            MainScreen.storeActiveConnection("refusing", "rtmp://127.0.0.1:" + refusing.getLocalPort() + "/live/stream",
                    connection -> { });
            // Starts the stream, which makes the first attempt.
            main.activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> attempts.size() >= 2));
            // The gap between the first attempt and the first retry. For example, attempts at 5000
            // and 6020 give 1020, inside the window of 1000 to 2999.
            long waited = attempts.get(1) - attempts.get(0);
            // one second, not the three of the default
            assertTrue("retried after " + waited + " ms", waited >= 1000 && waited < 3000);
        }
    }

    @Test
    public void withTheCameraAStoredConnectionSwitchedOnWhileLiveIsPublishedToAndOneSwitchedOffEnds() throws Exception {
        main = MainScreen.open(null, true);
        // An RTMP server on loopback whose log the assertions read; the try closes it.
        try (RtmpServer server = new RtmpServer()) {
            String live = "rtmp://127.0.0.1:" + server.port + "/live/";
            // stored switched off, before the one the start publishes to
            Connection second = new Connection();
            second.setName("second");
            second.setUrl(live + "second");
            // Put straight into the box before the first connection and without
            // storeActiveConnection.
            StreamerUtils.boxStore.boxFor(Connection.class).put(second);
            MainScreen.storeActiveConnection("first", live + "first", connection -> { });
            main.activity.getBinding().getBtnCapture().performClick();
            // The server's log is the failure message, so a failed wait shows what the server saw.
            assertTrue(server.log(), waitFor(() -> server.log().contains("publish: name='first'")));

            // Switches the second connection on while live; its id is cast to int because
            // ToggleConnectionAction takes an int.
            StreamerActivityCommandsKt.dispatch(main.service, new ToggleConnectionAction((int) second.getId(), true));
            assertTrue(server.log(), waitFor(() -> server.log().contains("publish: name='second'")));

            // the first switched off: it ends at the server, the second stays
            long first = StreamerUtils.boxStore.boxFor(Connection.class).getAll().stream()
                    .filter(connection -> "first".equals(connection.getName())).findFirst().get().getId();
            // The first connection's id is looked up by name because storeActiveConnection does
            // not return it.
            StreamerActivityCommandsKt.dispatch(main.service, new ToggleConnectionAction((int) first, false));
            // The client tag the server logged for the first publish, such as "*3", so its
            // disconnect line can be matched.
            String firstClient = publisher(server.log(), "first");
            assertTrue(server.log(), waitFor(() -> server.log().contains(firstClient + " disconnect")));
            // The second connection's client must not have disconnected when the first one's did.
            assertFalse(server.log(), server.log().contains(publisher(server.log(), "second") + " disconnect"));
            // Stops the stream, and the wait confirms that the UI state has left streaming.
            main.activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> !main.service.getUiStateFlow().getValue().streaming));
        }
    }

    @Test
    public void withTheCameraAGrayscaleFilterSwitchedOnInTheFiltersTabReachesTheVideoShader() throws Exception {
        // A stored grayscale filter, which the Filters tab lists by its name.
        VideoFilterConfig grayscale = new VideoFilterConfig();
        grayscale.setUuid("grayscale");
        grayscale.setName("Grayscale");
        grayscale.setType(SimpleShaderSource.GRAYSCALE);
        StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).put(grayscale);
        main = MainScreen.open(null, true);
        main.openQuickSettings();
        // Clicking the filter's entry switches it on.
        MainScreen.viewWithText(main.activity.getWindow().getDecorView(), "Grayscale").performClick();
        VideoStreamBase video = ((VideoStreamer) main.service.streamer).videoEncoder;
        // The video encoder's shader becomes a SimpleShaderSource of the grayscale type.
        assertTrue(waitFor(() -> video.videoShader instanceof SimpleShaderSource
                && ((SimpleShaderSource) video.videoShader).type == SimpleShaderSource.GRAYSCALE));
    }

    @Test
    public void withTheCameraTheDisplayTabShowsTheStoredSafeMarginsAndTheLevelMeterHasItsSize() throws Exception {
        // Safe margins are stored on before the screen opens.
        store(DisplaySettings.INSTANCE.getMargin(), true);
        main = MainScreen.open(null, true);
        main.openQuickSettings();
        View screen = main.activity.getWindow().getDecorView();
        // The Display tab's switch shows the stored value.
        assertTrue(((CompoundButton) MainScreen.viewWithText(screen, "Show safe margins")).isChecked());
        View meter = main.activity.getBinding().audioLevelMeter;
        // The level meter has been laid out with a nonzero width and is taller than it is wide;
        // the failure message gives its size as width x height.
        assertTrue(meter.getWidth() + "x" + meter.getHeight(), meter.getWidth() > 0 && meter.getHeight() > meter.getWidth());
    }

    /** A tap on the main screen's preview, as a finger gives it. */
    private void tapThePreview() {
        View preview = main.activity.getBinding().previewSurface;
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point (400, 300) share one downTime, so they form a single
        // gesture; the up comes 50 ms later, short enough to be a tap rather than a long press.
        preview.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 300, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 400, 300, 0));
    }

    /** The server's number for the client that published the stream, as its log names it ("*3"). */
    private static String publisher(String log, String stream) {
        // Group 1 is the star and digits before the stream's publish line; the first match in the
        // log wins.
        Matcher publish = Pattern.compile("(\\*\\d+) publish: name='" + stream + "'").matcher(log);
        // Fails with the whole log when the stream never published.
        assertTrue(log, publish.find());
        return publish.group(1);
    }

    // Writes an NTP timestamp in big-endian order: four bytes of whole seconds since the NTP era's
    // start, then four bytes of the fraction of a second in units of 2^-32 s.
    private static void writeNtpTime(byte[] packet, int at, long millis) {
        // 2208988800 is the count of seconds from the NTP era's start to the epoch that Java
        // millis count from.
        long seconds = millis / 1000 + 2208988800L;
        // For example, 1500 ms gives a fraction of 500 * 2^32 / 1000 = 2147483648, which is half a
        // second; the product stays far inside the long range.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            // i = 0 takes bits 31 to 24 and i = 3 takes bits 7 to 0; the byte cast drops any
            // higher bits.
            packet[at + i] = (byte) (seconds >> (24 - 8 * i));
            packet[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Stores the setting for this test (the settings store is one per process: closeTheMainScreen resets it). */
    private <T> void store(Pref<T> pref, T value) throws InterruptedException {
        // Added before the write, and again on each repeat, so the teardown resets the pref
        // whatever the write did.
        stored.add(pref);
        // Blocks until the suspending write finishes, so the value is stored before the test goes
        // on; the raw Continuation cast lets Java call the Kotlin suspend function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                pref.set(AppDataStore.of(app()), value, (Continuation) c));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A phone's capture session: ready again once its repeating request stops (ReadyCaptureSession), and while the
     * request repeats, a capture result each frame with the auto focus settled at one distance, the auto exposure at
     * one exposure time and sensitivity and the auto white balance at one set of gains.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class FocusingCaptureSession extends ReadyCaptureSession {
        /**
         * The focus distance, in diopters, that each capture result reports; the focus test
         * compares the locked request with it.
         */
        static final float DISTANCE = 2.5f;
        /**
         * The exposure time of each result in nanoseconds, which is 10 ms.
         */
        static final long EXPOSURE = 10_000_000L;
        @RealObject
        private CameraCaptureSession session;
        private Handler handler;
        private Runnable frames;

        /**
         * Replaces any running frame loop, then builds one result that every frame reuses.
         */
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                Handler handler) {
            // Without this, a second repeating request would add a second loop and double the
            // callbacks.
            stopFrames();
            TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
            ShadowCaptureResult values = Shadow.extract(result);
            values.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
            values.set(CaptureResult.LENS_FOCUS_DISTANCE, DISTANCE);
            values.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
            values.set(CaptureResult.SENSOR_EXPOSURE_TIME, EXPOSURE);
            values.set(CaptureResult.SENSOR_SENSITIVITY, 200);
            values.set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
            values.set(CaptureResult.COLOR_CORRECTION_GAINS, new RggbChannelVector(2f, 1f, 1f, 1.5f));
            values.set(CaptureResult.COLOR_CORRECTION_TRANSFORM,
                    new ColorSpaceTransform(new int[] {1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1}));
            // Kept so that stopFrames removes the loop from the same handler it was posted to.
            this.handler = handler;
            frames = new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureCompleted(session, request, result);
                    // Reposts itself every 33 ms, about 30 frames a second, until it is removed.
                    handler.postDelayed(this, 33);
                }
            };
            handler.post(frames);
            // The sequence id returned for the request.
            return 1;
        }

        @Override
        @Implementation
        protected void stopRepeating() {
            // Stops the loop first, so no capture callback follows the stop.
            stopFrames();
            super.stopRepeating();
        }

        private void stopFrames() {
            // Does nothing when no loop runs, so stopping twice is harmless.
            if (frames != null) {
                handler.removeCallbacks(frames);
                frames = null;
            }
        }
    }

    /** The device runs its cameras 0 and 1 together (Robolectric's camera manager lists no concurrent cameras). */
    @Implements(CameraManager.class)
    public static class PairedCameras extends ShadowCameraManager {
        @Implementation
        protected Set<Set<String>> getConcurrentCameraIds() {
            // Exactly one concurrent pair: cameras 0 and 1.
            return Set.of(Set.of("0", "1"));
        }
    }
}
