package com.dorsara.streamer;

import android.Manifest;
import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.audiofx.AudioEffect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppDataStore;
import unnamed.AudioSettings;

/**
 * The device the tests and the start command run on, as a phone gives it: the camera and microphone permissions
 * granted, a back camera with its usual characteristics (and a front one where asked), the AAC, Opus and H.264
 * encoders and an AAC decoder (the camera's encoder input surface is CodecInputSurface, its ready session
 * ReadyCaptureSession), a microphone that hands its samples on in real time, a USB microphone, the gain control effect,
 * the shared storage and a network with internet.
 */
final class TestDevice {
    /** The value of every sample the microphone hands on (0: silence), as it is when the read returns. */
    static volatile short micLevel;

    private TestDevice() {
    }

    /** Activities get contexts of their own (as on a device), then install on the app, which it gives. */
    static Application installWithActivityContexts(boolean frontCamera) {
        System.setProperty("robolectric.createActivityContexts", "true");
        Application app = RuntimeEnvironment.getApplication();
        install(app, frontCamera);
        return app;
    }

    static void install(Application app, boolean frontCamera) {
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
        if (frontCamera) {
            Shadows.shadowOf(app.getSystemService(CameraManager.class))
                    .addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
        }
        // its H.264 encoder controls the rate in MediaCodec's VBR and CBR modes
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        avc.setString("feature-bitrate-modes", "VBR,CBR");
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2)).build(),
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, 48000, 2)).build(),
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(avc)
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
                        // AAC LC's AudioSpecificConfig for the rate and channels configured
                        int rate = List.of(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025,
                                8000).indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                        int config = 2 << 11 | rate << 7 | format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) << 3;
                        format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[] {(byte) (config >> 8), (byte) config}));
                    }
                }));
        // the talkback's AAC decoder passes its frames through, as the encoder does (the test's AAC frames are PCM)
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        // WebRTC sends Opus
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_OPUS, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        // its parameter sets come with its format (CodecInputSurface)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(65536, 65536,
                (in, out) -> out.put(in)));
        // a microphone hands its samples on in real time (48 kHz, 16-bit stereo), not as fast as they are read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes / 192);
                    for (int at = offsetInBytes; at + 1 < offsetInBytes + sizeInBytes; at += 2) {
                        audioData[at] = (byte) micLevel;
                        audioData[at + 1] = (byte) (micLevel >> 8);
                    }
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
        // the device's shared storage, where recordings go
        Shadows.shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                app.getExternalFilesDir(null), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).build());
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /**
     * An H.264 encoder's parameter sets for a picture of that size, as its format's csd-0 (the SPS) and csd-1 (the PPS)
     * with their start codes: Baseline profile at level 4.1, one reference frame, frames only, cropped to the size.
     */
    static void parameterSets(java.util.Map<String, Object> format, int width, int height) {
        int across = (width + 15) / 16;
        int down = (height + 15) / 16;
        Bits sps = new Bits().u(8, 0x67).u(8, 66).u(8, 0xC0).u(8, 41).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(across - 1).ue(down - 1).u(1, 1).u(1, 1);
        if (across * 16 != width || down * 16 != height) {
            // crop offsets count 2 pixels with 4:2:0 frames
            sps.u(1, 1).ue(0).ue((across * 16 - width) / 2).ue(0).ue((down * 16 - height) / 2);
        } else {
            sps.u(1, 0);
        }
        format.put("csd-0", ByteBuffer.wrap(sps.u(1, 0).end())); // no VUI
        format.put("csd-1", ByteBuffer.wrap(new Bits().u(8, 0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0)
                .ue(0).u(1, 0).u(2, 0).ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).end()));
    }

    /** A NAL unit written bit by bit after its start code (the values here never make an emulation prevention byte). */
    private static final class Bits {
        private final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        private int current;
        private int count;

        Bits() {
            bytes.writeBytes(new byte[] {0, 0, 0, 1});
        }

        Bits u(int bits, int value) {
            for (int bit = bits - 1; bit >= 0; bit--) {
                current = current << 1 | value >> bit & 1;
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** Exp-Golomb: as many zeros as value + 1 has bits less one, then value + 1. */
        Bits ue(int value) {
            int bits = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(bits - 1, 0).u(bits, value + 1);
        }

        /** The stop bit and the zeros to the byte's end. */
        byte[] end() {
            u(1, 1);
            while (count != 0) {
                u(1, 0);
            }
            return bytes.toByteArray();
        }
    }

    /** Stores the radio mode (audio only, no camera) setting, as the audio settings page does. */
    static void radioMode(Application app, boolean on) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                AudioSettings.INSTANCE.getRadioModePref().set(AppDataStore.of(app), on, (Continuation) c));
    }

    /** A camera facing that way, with the stream sizes and frame rates a phone's camera offers. */
    static CameraCharacteristics camera(int facing, int orientation) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        Shadows.shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        Shadows.shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder
                .newBuilder().addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
        Shadows.shadowOf(camera).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
        return camera;
    }
}
