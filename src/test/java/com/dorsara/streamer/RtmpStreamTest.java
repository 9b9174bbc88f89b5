package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.media.MediaCodecInfo;
import android.media.audiofx.AudioEffect;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsara.streamer.entity.Connection;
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
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppDataStore;
import unnamed.AudioDeviceNames;
import unnamed.AudioRecorderListener;
import unnamed.AudioSettings;
import unnamed.Camera2VideoSource;
import unnamed.ConnectionSettings;
import unnamed.RecordPrefs;
import unnamed.ScaleState;
import unnamed.StreamerUtils;
import unnamed.VideoStreamBase;
import unnamed.VideoStreamer;
import unnamed.streamerservice.StreamerServiceMembersKt;
import unnamed.streamerservice.StreamerServiceNamesKt;

/**
 * The start button publishes the stream to an RTMP server on this machine and the second press ends it, in radio mode
 * (audio only) and with the camera. The encoders are Robolectric's codec stand-in, which passes the captured audio
 * through and reports an AAC configuration as an AAC encoder does; the video encoder gives the camera an input surface
 * (CodecInputSurface), and Robolectric's GL draws nothing on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class RtmpStreamTest {
    private StreamerService service;
    private ServiceController<StreamerService> controller;
    private ActivityController<StreamerActivity> screen;
    private StreamerActivity activity;
    private final PreviewSurface preview = new PreviewSurface();
    @Rule
    public final TestName test = new TestName();
    /** A WHIP endpoint on this machine (for the WHIP test) and the requests it took: method, path, authorization, SDP's first line. */
    private HttpServer whip;
    private final List<String> whipRequests = new CopyOnWriteArrayList<>();

    /** The main screen in radio mode (or with the camera), bound to its service, with the capture running. */
    @Before
    public void showTheMainScreen() throws Exception {
        System.setProperty("robolectric.createActivityContexts", "true");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        CameraCharacteristics back = camera(CameraCharacteristics.LENS_FACING_BACK, 90);
        Shadows.shadowOf(back).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12));
        Shadows.shadowOf(back).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 6));
        Shadows.shadowOf(back).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 8f));
        Shadows.shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        Shadows.shadowOf(back).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4f});
        Shadows.shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        Shadows.shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        if (test.getMethodName().contains("Flip")) {
            Shadows.shadowOf(app.getSystemService(CameraManager.class))
                    .addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
        }
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2)).build(),
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, 48000, 2)).build(),
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {high})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(65536, 65536,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
                        format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[] {0x11, (byte) 0x90}));
                    }
                }));
        // WebRTC sends Opus
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_OPUS, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        // a microphone hands its samples on in real time (48 kHz, 16-bit stereo), not as fast as they are read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes / 192);
                    return sizeInBytes;
                } catch (InterruptedException stopped) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
            }
        });
        // a USB microphone: a source, as the audio framework reports its inputs (the builder leaves the role unset)
        AudioDeviceInfo usb = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(usb, "mPort"), "mRole", AudioPort.ROLE_SOURCE);
        Shadows.shadowOf(app.getSystemService(AudioManager.class)).setInputDevices(List.of(usb));
        // the device's gain control, as the audio framework lists its effects
        ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(AudioEffect.EFFECT_TYPE_AGC.toString(),
                "0dd49521-8c59-40b1-b403-e08d5f01875e", AudioEffect.EFFECT_PRE_PROCESSING, "Gain control", "test"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                AudioSettings.INSTANCE.getRadioModePref().set(AppDataStore.of(app), !withCamera(), (Continuation) c));
        // the settings store is one per process: each test sets the autostart and recording it needs
        boolean autostart = test.getMethodName().startsWith("theAutostart");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ConnectionSettings.INSTANCE.getStreamingAutostart().set(AppDataStore.of(app), autostart, (Continuation) c));
        boolean record = test.getMethodName().contains("Records");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RecordPrefs.mp4RecordPref.set(AppDataStore.of(app), record, (Continuation) c));
        // the device's shared storage, where recordings go
        Shadows.shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                app.getExternalFilesDir(null), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).build());
        if (autostart) {
            storeActiveConnection("nowhere", "rtmp://127.0.0.1:9/live/stream");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    ConnectionSettings.INSTANCE.getStreamingAutostartDelay().set(AppDataStore.of(app), 60, (Continuation) c));
        }
        if (test.getMethodName().contains("Whip")) {
            // stored before the streamer is built, which then adds Opus audio for WebRTC
            whip = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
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
            storeActiveConnection("whip", "http://127.0.0.1:" + whip.getAddress().getPort() + "/whip",
                    connection -> connection.setPassword("token"));
        }
        if (withCamera()) {
            VideoFilterConfig blur = new VideoFilterConfig();
            blur.setUuid("blur");
            blur.setName("Blur");
            StreamerUtils.boxStore.boxFor(VideoFilterConfig.class).put(blur);
        }
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);

        // the system binds the main screen to its service
        Intent intent = new Intent(app, StreamerService.class);
        controller = Robolectric.buildService(StreamerService.class, intent).create();
        service = controller.get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StreamerService.class),
                service.onBind(intent));
        screen = Robolectric.buildActivity(StreamerActivity.class).setup();
        activity = screen.get();
        ShadowLooper.idleMainLooper();
        controller.withIntent(Shadows.shadowOf(activity).getNextStartedService()).startCommand(0, 1);
        preview.show(activity);
        assertTrue("the capture runs", waitFor(() -> service.getUiStateFlow().getValue().isRadioMode != withCamera()
                && StreamerServiceMembersKt.canStart(service)));
    }

    @After
    public void closeTheMainScreen() throws Exception {
        preview.hide(activity);
        assertTrue("the preview's end releases the capture", waitFor(() -> service.streamer == null));
        screen.pause().stop().destroy();
        controller.destroy();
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
        assertTrue("the camera's streamer", service.streamer instanceof VideoStreamer);
        publishAndStop();
    }

    @Test
    public void withTheCameraTheSnapshotButtonAsksTheVideoForItsNextFrame() throws Exception {
        VideoStreamBase video = ((VideoStreamer) service.streamer).videoEncoder;
        activity.getBinding().getBtnShoot().performClick();
        assertTrue("the next frame is asked for", waitFor(() -> video.needsDraw && video.outputUri != null));
        assertTrue("as a picture in the app's Pictures folder", video.outputUri.getPath().matches(".*/Pictures/[^/]+\\.jpg"));
    }

    @Test
    public void withTheCameraTheQuickSettingsTorchSwitchLightsTheCamera() throws Exception {
        openQuickSettings();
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
        openQuickSettings();
        SeekBar zoom = activity.findViewById(activity.getQuickSettingsPanel().zoomBarId);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        // the test camera zooms 1x to 8x: 71 steps of 0.1
        assertEquals(70, zoom.getMax());
        Shadows.shadowOf(zoom).getOnSeekBarChangeListener().onProgressChanged(zoom, zoom.getMax(), true);
        assertTrue(waitFor(() -> camera.zoomRatio == 8f));
    }

    @Test
    public void withTheCameraAPinchOnThePreviewZoomsIn() throws Exception {
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        assertTrue("the zoom and its steps shown", waitFor(() -> service.getUiStateFlow().getValue().zoomSteps > 0
                && ((ScaleState) service.getNotifyStateFlow().getValue()).zoom == 1f));
        View preview = activity.getBinding().previewSurface;
        long down = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_DOWN, 0));
        preview.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0));
        // the first move starts the gesture, the second scales (each step of a pinch is taken from the zoom the screen
        // last showed, so the test makes one)
        preview.dispatchTouchEvent(fingers(down + 20, MotionEvent.ACTION_MOVE, 40));
        preview.dispatchTouchEvent(fingers(down + 40, MotionEvent.ACTION_MOVE, 120));
        assertTrue(waitFor(() -> camera.zoomRatio > 1f));
    }

    /** A camera facing that way, with the stream sizes and frame rates a phone's camera offers. */
    private static CameraCharacteristics camera(int facing, int orientation) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        Shadows.shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        Shadows.shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder
                .newBuilder().addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
        Shadows.shadowOf(camera).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
        return camera;
    }

    /** Two fingers on the preview, spread apart by twice the given distance. */
    private static MotionEvent fingers(long time, int action, float spread) {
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
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        return MotionEvent.obtain(time, time, action, count, ids, at, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void withTheCameraTheQuickSettingsExposureBarSetsTheCompensation() throws Exception {
        openQuickSettings();
        SeekBar exposure = activity.findViewById(activity.getQuickSettingsPanel().exposureBarId);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) service.streamer).videoEncoder;
        // the test camera compensates -12..+12 steps: the bar's top is +12
        Shadows.shadowOf(exposure).getOnSeekBarChangeListener().onProgressChanged(exposure, exposure.getMax(), true);
        Shadows.shadowOf(exposure).getOnSeekBarChangeListener().onStopTrackingTouch(exposure);
        // the running camera's request takes it
        assertTrue(waitFor(() -> camera.requestBuilder != null
                && Integer.valueOf(12).equals(camera.requestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))));
    }

    @Test
    public void withTheCameraTheQuickSettingsManualFocusTurnsTheAutofocusOff() throws Exception {
        openQuickSettings();
        VideoStreamBase camera = ((VideoStreamer) service.streamer).videoEncoder;
        View focusModes = activity.findViewById(activity.getQuickSettingsPanel().focusModeGroupId);
        viewWithText(focusModes, activity.getResources().getStringArray(R.array.focus_mode_entries)[0]).performClick();
        assertTrue(waitFor(() -> camera.transformConfig.modeIndex == CameraMetadata.CONTROL_AF_MODE_OFF
                && service.getUiStateFlow().getValue().cameraSettings.modeIndex == CameraMetadata.CONTROL_AF_MODE_OFF));
    }

    @Test
    public void withTheCameraAQuickSettingsFilterSwitchPutsTheFilterOnAndOff() throws Exception {
        openQuickSettings();
        Box<VideoFilterConfig> filters = StreamerUtils.boxStore.boxFor(VideoFilterConfig.class);
        CompoundButton blur = (CompoundButton) viewWithText(activity.getWindow().getDecorView(), "Blur");

        blur.performClick();
        assertTrue("on", waitFor(() -> "blur".equals(service.getUiStateFlow().getValue().activeFilter)
                && filters.getAll().get(0).isActive() && blur.isChecked()));
        blur.performClick();
        assertTrue("off", waitFor(() -> service.getUiStateFlow().getValue().activeFilter == null
                && !filters.getAll().get(0).isActive() && !blur.isChecked()));
    }

    private void publishAndStop() throws Exception {
        try (RtmpServer server = new RtmpServer()) {
            storeActiveConnection("loopback", "rtmp://127.0.0.1:" + server.port + "/live/stream");

            activity.getBinding().getBtnCapture().performClick();
            assertTrue(ShadowToast.getTextOfLatestToast() + "\n" + server.log(),
                    waitFor(() -> server.log().contains("publish: name='stream'")));
            assertTrue(waitFor(() -> service.getUiStateFlow().getValue().streaming));

            activity.getBinding().getBtnCapture().performClick();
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
        storeActiveConnection("listener", "srt://127.0.0.1:" + port, connection -> connection.setSrtMode(1));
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
        assertTrue(waitFor(() -> snackbarText().contains(failure)));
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
            assertTrue(waitFor(() -> snackbarText().equals(failure)));
        } finally {
            listener.destroy();
        }
    }

    @Test
    public void theStartButtonPublishesOverRistToAReceiver() throws Exception {
        int port = 0;
        while (port == 0) {
            try (DatagramSocket rtp = new DatagramSocket(0); DatagramSocket rtcp = new DatagramSocket(rtp.getLocalPort() + 1)) {
                port = rtp.getLocalPort() % 2 == 0 ? rtp.getLocalPort() : 0;
            } catch (SocketException taken) {
                port = 0;
            }
        }
        try (DatagramSocket output = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            output.setSoTimeout(20);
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
        activity.getBinding().getBtnCapture().performClick();
        // the offer went out with the token, and the answer was taken: the connection sends
        assertTrue(whipRequests.toString(), waitFor(() -> whipRequests.contains("POST /whip Bearer token v=0")
                && service.getStates().values().toString().contains("RECORD")));
        activity.getBinding().getBtnCapture().performClick();
        assertTrue(whipRequests.toString(), waitFor(() -> whipRequests.contains("DELETE /whip/session Bearer token ")));
    }

    /** Stores an active connection with the name and address. */
    private static void storeActiveConnection(String name, String url) {
        storeActiveConnection(name, url, connection -> { });
    }

    /** Stores an active connection with the name and address, set further as given. */
    private static void storeActiveConnection(String name, String url, java.util.function.Consumer<Connection> more) {
        Connection connection = new Connection();
        connection.setName(name);
        connection.setUrl(url);
        more.accept(connection);
        connection.setActive(true);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
    }

    /** A UDP port of this machine that nothing uses now. */
    private static int freeUdpPort() throws SocketException {
        try (DatagramSocket free = new DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** The text of the message bar the screen shows, empty when none. */
    private String snackbarText() {
        return activity.getSnackbar() == null ? "" : ((TextView) activity.getSnackbar().getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** MPEG-TS with the program tables, then AAC frames (ADTS headers) in PES packets. */
    private static boolean audioInMpegTs(byte[] ts) {
        boolean tables = false;
        int audio = 0;
        for (int at = 0; at + 188 <= ts.length; at += 188) {
            assertEquals("sync byte", 0x47, ts[at]);
            int pid = (ts[at + 1] & 0x1F) << 8 | ts[at + 2] & 0xFF;
            tables |= pid == 0 && ts[at + 5] == 0;
            int payload = at + ((ts[at + 3] & 0x20) != 0 ? 5 + (ts[at + 4] & 0xFF) : 4);
            if (pid == 0x101 && (ts[at + 1] & 0x40) != 0 && ts[payload + 3] == (byte) 0xC0
                    && ts[payload + 14] == (byte) 0xFF && (ts[payload + 15] & 0xF0) == 0xF0) {
                audio++;
            }
        }
        return tables && audio >= 10;
    }

    @Test
    public void theStartButtonRecordsToAFileWithoutAConnection() throws Exception {
        activity.getBinding().getBtnCapture().performClick();
        assertTrue("the recording alone keeps the stream on",
                waitFor(() -> service.getUiStateFlow().getValue().streaming && service.getRecording()));
        File movies = app().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        assertTrue(waitFor(() -> {
            File[] files = movies.listFiles();
            return files != null && files.length == 1 && files[0].getName().matches("AUD_\\d+\\.m4a") && files[0].length() > 0;
        }));
        activity.getBinding().getBtnCapture().performClick();
        assertTrue(waitFor(() -> !service.getUiStateFlow().getValue().streaming && !service.getRecording()));
    }

    @Test
    public void withTheCameraTheFlipButtonSwitchesToTheFrontCamera() throws Exception {
        View flip = activity.getBinding().getBtnFlip();
        assertTrue("shown with a second camera", waitFor(() -> flip.getVisibility() == View.VISIBLE));
        flip.performClick();
        assertTrue(waitFor(() -> "1".equals(service.getUiStateFlow().getValue().cameraId)
                && "1".equals(((VideoStreamer) service.streamer).videoEncoder.getDeviceId())));
    }

    @Test
    public void withTheCameraTheQuickSettingsGridSwitchShowsTheGrid() throws Exception {
        openQuickSettings();
        String title = activity.getString(R.string.show_grid_popup_title);
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), title) != null));
        viewWithText(activity.getWindow().getDecorView(), title).performClick();
        assertTrue(waitFor(() -> service.getUiStateFlow().getValue().showGrid
                && activity.getBinding().gridOverlay.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theGainControlSwitchTurnsTheCapturesEffectOnAndOff() throws Exception {
        openQuickSettings();
        String title = activity.getString(R.string.audio_fx_agc_title);
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), title) != null));
        CompoundButton gainControl = (CompoundButton) viewWithText(activity.getWindow().getDecorView(), title);
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;

        gainControl.performClick();
        assertTrue("on", waitFor(() -> capture.effectInstances.containsKey(AudioEffect.EFFECT_TYPE_AGC)
                && capture.effectInstances.get(AudioEffect.EFFECT_TYPE_AGC).getEnabled()));
        gainControl.performClick();
        assertTrue("off", waitFor(() -> !capture.effectInstances.get(AudioEffect.EFFECT_TYPE_AGC).getEnabled()));
    }

    @Test
    public void theInputGainBarAmplifiesTheCapture() throws Exception {
        openQuickSettings();
        SeekBar gain = activity.findViewById(activity.getQuickSettingsPanel().gainSeekBarId);
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;
        // the user drags the bar to +6 dB (positions 0..70 are -40..+30 dB)
        Shadows.shadowOf(gain).getOnSeekBarChangeListener().onProgressChanged(gain, 46, true);
        assertTrue("about twice as loud", waitFor(() -> Math.abs(capture.mVolumeFactor - 2f) < 0.01f));
    }

    @Test
    public void theChosenMicrophoneRecords() throws Exception {
        openQuickSettings();
        AudioDeviceInfo usb = app().getSystemService(AudioManager.class).getDevices(AudioManager.GET_DEVICES_INPUTS)[0];
        AudioRecorderListener capture = (AudioRecorderListener) service.streamer.audioEncoder;
        // the panel lists the microphones once the service has published them
        String name = AudioDeviceNames.describeDevice(usb);
        assertTrue("listed", waitFor(() -> viewWithText(activity.getWindow().getDecorView(), name) != null));
        viewWithText(activity.getWindow().getDecorView(), name).performClick();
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
        assertTrue("the countdown ends", waitFor(() -> service.getUiStateFlow().getValue().autostartCountdown == 0));
        assertFalse(service.getUiStateFlow().getValue().streaming);
    }

    private boolean withCamera() {
        return test.getMethodName().startsWith("withTheCamera");
    }

    private void openQuickSettings() throws Exception {
        activity.getBinding().getBtnQuickSettings().performClick();
        assertTrue("the quick settings are built", waitFor(() -> activity.getQuickSettingsPanel() != null));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(20));
        }
        return condition.call();
    }
}
