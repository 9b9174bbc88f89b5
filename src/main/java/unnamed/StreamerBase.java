/*
 * Coordinates a streaming session: per-role frame sources and video codecs, audio capture, local
 * recording, connection setup and sender statistics. Roles (ThreadRole) key several maps, and one
 * FrameSource per role is shared between this class and the streamer's streamConfigs. Each video
 * role's codec callbacks run on their own HandlerThread. The audio recorder fans encoded audio out
 * to the MAIN, RECORD, TUNER and WEBRTC sources. A null streamer is treated as the released state
 * by the connection, header and statistics methods.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.MediaFormat;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dorsara.libsrtsender.CBytePerfMon;
import com.dorsara.libsrtsender.RistStatsSenderPeer;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public abstract class StreamerBase {
    /**
     * One FrameSource per role. The MAIN key gates audio capture, and the presence of RECORD
     * decides whether a second audio listener is added.
     */
    public final HashMap<ThreadRole, FrameSource> encoderStates;
    public EncoderConfig recorder;
    public ConnectionManager connectionManager;
    /**
     * Must be set before registerEncoderState or setEncoderCodec runs, since they write into its
     * streamConfigs map.
     */
    public FrameListener streamer;

    public VideoStreamBase videoEncoder;
    public AudioCaptureThread audioEncoder;
    public Context context;
    /**
     * Filled by setEncoderCodec and read by startVideoEncoder and setVideoBitrate; only MAIN is
     * touched by the bitrate change.
     */
    public final HashMap<ThreadRole, VideoEncoder> videoCodecs;
    public AudioTrackInfo audioSourceConfig;
    public VideoTrackInfo videoSourceConfig;
    /**
     * An empty map makes startAudioCapture report the VIDEO_ONLY error. stopAudioCapture releases
     * and clears every entry.
     */
    public HashMap<AudioCodec, AudioEncoder> audioCodecConfigs;
    public AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfig;
    public String videoMimeType;
    public ImageRenderer trustedTime;
    /**
     * Honoured only on API 29 and above and only when audioPlaybackCaptureConfig is also set.
     */
    public boolean useAudioPlaybackCapture;

    public StreamerBase() {
        this.encoderStates = new HashMap<>();
        this.videoCodecs = new HashMap<>();
        this.audioCodecConfigs = new HashMap<>();
    }

    /**
     * The same FrameSource instance goes into both maps, so encoder output written for a role is
     * seen by the streamer's config for that role.
     */
    public final void registerEncoderState(ThreadRole channel) {
        FrameSource state = new FrameSource();
        this.encoderStates.put(channel, state);
        this.streamer.streamConfigs.put(channel, state);
    }

    /**
     * Does nothing unless the role has a frame source, a codec wrapper and a live MediaCodec.
     * Otherwise it wires the codec to a new callback and records the thread, handler, codec and
     * source in the video stream's per-role maps.
     */
    public final void startVideoEncoder(VideoStreamBase videoEncoder, ThreadRole channel) {
        FrameSource source = this.encoderStates.get(channel);
        VideoEncoder encoder = this.videoCodecs.get(channel);
        HashMap<ThreadRole, VideoEncoderCallback> renderers = videoEncoder.renderers;
        if (source != null && encoder != null && encoder.codec != null) {
            HandlerThread highstr = new HandlerThread("com.dorsara.streamer.videoencoder." + channel);
            // start() must precede getLooper(), which returns null for a thread that is not alive.
            highstr.start();
            Handler handler = new Handler(highstr.getLooper());
            // only the main and record outputs share the GL helper
            ApiClient helper = channel != ThreadRole.MAIN && channel != ThreadRole.RECORD ? null : videoEncoder.glThreadHelper;
            // Starting the RECORD role clears the target of an already registered MAIN callback.
            if (channel == ThreadRole.RECORD) {
                VideoEncoderCallback mainCallback = renderers.get(ThreadRole.MAIN);
                if (mainCallback != null) {
                    mainCallback.target = null;
                }
            }
            VideoEncoderCallback callback = new VideoEncoderCallback(videoEncoder, channel, source, helper);
            // The frame rate is read as a float and truncated, so 29.97 becomes 29. Width and
            // height come from the same format and must be present as integers.
            callback.outputCount = (int) encoder.format.getFloat("frame-rate");
            callback.listener = new Size2(encoder.format.getInteger("width"), encoder.format.getInteger("height"));
            // Passing the handler makes MediaCodec deliver its asynchronous callbacks on the new
            // thread, not the caller's.
            encoder.codec.setCallback(callback, handler);
            videoEncoder.viewByConfig.put(channel, source);
            videoEncoder.textureBindings.put(channel, encoder);
            videoEncoder.programBindings.put(channel, highstr);
            videoEncoder.shaderCache.put(channel, handler);
            renderers.put(channel, callback);
        }
    }

    /**
     * A null codec is ignored. Calling again for a role replaces its codec but keeps the existing
     * FrameSource, since the state is registered only when absent.
     */
    public final void setEncoderCodec(ThreadRole channel, VideoEncoder videoEncoder) {
        if (videoEncoder != null) {
            this.videoCodecs.put(channel, videoEncoder);
            if (!this.encoderStates.containsKey(channel)) {
                this.registerEncoderState(channel);
            }
        }

    }

    /**
     * Only the MAIN codec is adjusted. An IllegalStateException from setParameters is logged and
     * swallowed, so the change is best-effort and callers get no signal.
     */
    public final void setVideoBitrate(int bitRate) {
        VideoEncoder videoEncoder = this.videoCodecs.get(ThreadRole.MAIN);
        if (videoEncoder != null && videoEncoder.codec != null) {
            try {
                Bundle sparkPlug = new Bundle();
                sparkPlug.putInt("video-bitrate", (int) bitRate);
                videoEncoder.codec.setParameters(sparkPlug);
            } catch (IllegalStateException i) {
                Log.e("VideoEncoder", Log.getStackTraceString(i));
            }

        }

    }

    /**
     * Returns 0 after release and -1 when the host is null or empty or the port is not positive.
     * Otherwise it returns connectWith's result, holding the streamer's monitor so it does not
     * interleave with other code locking it.
     */
    public final int connect(SrtOptions conn) {
        int found = 0;

        if (this.streamer != null) {
            if (conn.host != null && !conn.host.isEmpty() && conn.port > 0) {
                synchronized (this.streamer) {
                    found = this.streamer.connectWith(conn, null);
                }
            } else {
                Log.e("Streamer", "Connection config is invalid");
                found = -1;
            }

            return found;
        } else {
            ErrorReporter.report("After release(), the streamer is no longer available");
            return 0;
        }
    }

    /**
     * Returns null after release, for an unknown sid, while the streamer is not running, or when
     * the sender has no RIST peer. The four fields are copied under the peer's lock so they form
     * one snapshot.
     */
    public final FrameTiming getRistStats(int sid) {
        if (this.streamer == null) {
            ErrorReporter.report("After release(), the streamer is no longer available");
            return null;
        } else {
            BaseSender sender = (BaseSender) this.streamer.senders.get(sid);
            if (sender != null && this.streamer.running) {
                RistStatsSenderPeer ristPeer = sender.getRistPeer();
                if (ristPeer != null) {
                    FrameTiming perf = new FrameTiming();
                    synchronized (ristPeer.lock) {
                        perf.startUs = ristPeer.sent;
                        perf.endUs = ristPeer.retransmitted;
                        perf.speed = ristPeer.quality;
                        perf.count = ristPeer.rtt;
                    }

                    return perf;
                }
            }

            return null;
        }
    }

    /**
     * Same null cases as getRistStats, but the nine counters come from the sender's perf monitor,
     * copied under its lock into a fresh PerfStats.
     */
    public final PerfStats getPerfStats(int sid) {
        if (this.streamer == null) {
            ErrorReporter.report("After release(), the streamer is no longer available");
            return null;
        } else {
            BaseSender sender = (BaseSender) this.streamer.senders.get(sid);
            if (sender != null && this.streamer.running) {
                CBytePerfMon perfMon = sender.getPerfMon();
                if (perfMon != null) {
                    PerfStats perf = new PerfStats();
                    synchronized (perfMon.lock) {
                        perf.pktSndDrop = perfMon.pktSndDrop;
                        perf.byteSent = perfMon.byteSent;
                        perf.byteRetrans = perfMon.byteRetrans;
                        perf.byteSndDrop = perfMon.byteSndDrop;
                        perf.msRTT = perfMon.msRTT;
                        perf.mbpsBandwidth = perfMon.mbpsBandwidth;
                        perf.pktSentUnique = perfMon.pktSentUnique;
                        perf.byteSentUnique = perfMon.byteSentUnique;
                        perf.clientCount = perfMon.clientCount;
                    }

                    return perf;
                }
            }

            return null;
        }
    }

    /**
     * Unlike the two getters above it does not check the running flag. It returns the sender's own
     * timings object rather than a copy made here.
     */
    public final FrameTimings getStreamStats(int sid) {
        if (this.streamer == null) {
            ErrorReporter.report("After release(), the streamer is no longer available");
            return null;
        } else {
            BaseSender sender = (BaseSender) this.streamer.senders.get(sid);
            if (sender == null) {
                return null;
            } else {
                return sender.getFrameTimings();
            }
        }
    }

    /**
     * Stores the given time minus the device clock as the renderer's offset. For example, if the
     * time is 10 000 ms and the device reads 9 000 ms, offsetMs becomes 1 000 and the device is
     * logged as behind. A zero offset is stored but not logged. Without a video encoder and
     * renderer nothing happens.
     */
    public final void syncClock(Date time) {
        if (this.videoEncoder != null && this.videoEncoder.imageRenderer != null) {
            ClockOffset offset = this.videoEncoder.imageRenderer.offset;
            long systemTime = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            long currentTime = cal.getTimeInMillis();
            long deltaTime = currentTime - systemTime;
            offset.offsetMs = deltaTime;
            if (deltaTime > 0L) {
                Log.i("TrustedTime", String.format("Device time is %d ms behind of precisce time", deltaTime));
            } else if (deltaTime < 0L) {
                Log.i("TrustedTime", String.format("Device time is %d ms ahead of precise time", -deltaTime));
            }

        }

    }

    /**
     * Ignored before audio capture has created an encoder.
     */
    public final void setAudioDevice(AudioDeviceInfo device) {
        if (this.audioEncoder != null) {
            this.audioEncoder.isDeviceCompatible(device);
        }

    }

    /**
     * Each call overwrites all four header entries, including with null values, which HashMap
     * accepts.
     */
    public final void setHttpHeaders(String userAgent, String flashVer, String ytProject, String mpegtsName) {
        if (this.streamer == null) {
            final String method = "After release(), the streamer is no longer available";
            ErrorReporter.report(method);
        } else {
            HashMap headers = this.streamer.headers;
            headers.put(ConfigKey.USER_AGENT, userAgent);
            headers.put(ConfigKey.FLASH_VER, flashVer);
            headers.put(ConfigKey.YT_PROJECT, ytProject);
            headers.put(ConfigKey.MPEGTS_NAME, mpegtsName);
        }
    }

    /**
     * Runs only while no audio encoder exists, so a second call is a no-op until stopAudioCapture
     * clears it. It needs a MAIN frame source and at least one codec config. It builds a recorder,
     * registers the codec configs, picks the main codec from the source MIME type, attaches
     * listeners per role and starts the thread.
     */
    public final void startAudioCapture(MultiTypeTask listener, ApiClient owner) {
        if (this.audioEncoder == null) {
            boolean containsKey = this.encoderStates.containsKey(ThreadRole.MAIN);
            if (!containsKey) {
                final String method = "After release(), the streamer is no longer available";
                ErrorReporter.report(method);
            } else if (this.audioCodecConfigs.isEmpty()) {
                final String method = "AudioEncoder is null, check if streamer was built with VIDEO_ONLY mode";
                ErrorReporter.report(method);
            } else {
                Log.d("Streamer", "startAudioCapture, source is: " + this.audioSourceConfig.source);
                // 0: recorder with audio effects, 1: simple recorder
                switch (EnumUtils.ordinal(1)) {
                    case 0:
                        // Each flag is true only if that effect type is listed in the source
                        // config. The resulting map always holds exactly these three entries and
                        // cannot be modified.
                        boolean aec = this.audioSourceConfig.effects.contains(AudioEffect.EFFECT_TYPE_AEC);
                        boolean agc = this.audioSourceConfig.effects.contains(AudioEffect.EFFECT_TYPE_AGC);
                        boolean ns = this.audioSourceConfig.effects.contains(AudioEffect.EFFECT_TYPE_NS);
                        Map<UUID, Boolean> b;
                        b = Map.ofEntries(new AbstractMap.SimpleEntry<>(AudioEffect.EFFECT_TYPE_AEC, aec), new AbstractMap.SimpleEntry<>(AudioEffect.EFFECT_TYPE_AGC, agc), new AbstractMap.SimpleEntry<>(AudioEffect.EFFECT_TYPE_NS, ns));
                        // Playback capture needs API 29 (Q), the flag and a config. Failing any of
                        // these, the plain effects recorder is used and receives the config field
                        // as it is, possibly null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.useAudioPlaybackCapture && this.audioPlaybackCaptureConfig != null) {
                            ProcessingAudioRecorder processingRecorder = new ProcessingAudioRecorder(this.audioSourceConfig.sampleRate, this.audioSourceConfig.channelCount, this.audioSourceConfig.source, this.audioPlaybackCaptureConfig, this.audioSourceConfig.gain, b, this.audioSourceConfig.direction, this.connectionManager, listener, (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
                            // Both mix gains start at unity.
                            processingRecorder.micGain = 1.0F;
                            processingRecorder.playbackGain = 1.0F;
                            this.audioEncoder = processingRecorder;
                        } else {
                            this.audioEncoder = new AudioRecorderListener(this.audioSourceConfig.sampleRate, this.audioSourceConfig.channelCount, this.audioSourceConfig.source, this.audioPlaybackCaptureConfig, this.audioSourceConfig.gain, b, this.audioSourceConfig.direction, this.connectionManager, listener, (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
                        }
                        break;
                    case 1:
                        this.audioEncoder = new SimpleAudioRecorder(this.audioSourceConfig.sampleRate, this.audioSourceConfig.channelCount, this.connectionManager, listener);
                        break;
                    // Any other selector goes to ThrowUtils.throwIllegalArgument, and the method
                    // returns without starting capture.
                    default:
                        ThrowUtils.throwIllegalArgument();
                        return;
                }

                this.audioEncoder.owner = owner;
                // All three codecs are registered, whether or not configured; a codec missing from
                // audioCodecConfigs is passed as null.
                this.audioEncoder.registerCodec(AudioCodec.AAC, this.audioCodecConfigs.get(AudioCodec.AAC));
                this.audioEncoder.registerCodec(AudioCodec.OPUS, this.audioCodecConfigs.get(AudioCodec.OPUS));
                this.audioEncoder.registerCodec(AudioCodec.FLAC, this.audioCodecConfigs.get(AudioCodec.FLAC));
                AudioCodec codec;
                // The main codec follows the source MIME type: AAC, Opus or FLAC. Any other type
                // goes to ThrowUtils.throwIllegalArgument and returns before start().
                switch (this.audioSourceConfig.mimeType) {
                    case "audio/mp4a-latm":
                        codec = AudioCodec.AAC;
                        break;
                    case "audio/opus":
                        codec = AudioCodec.OPUS;
                        break;
                    case "audio/flac":
                        codec = AudioCodec.FLAC;
                        break;
                    default:
                        ThrowUtils.throwIllegalArgument();
                        return;
                }

                // True exactly when no RECORD role has been registered. The flag is passed to the
                // MAIN listener, while a RECORD listener always receives true.
                boolean isRtmp = !this.encoderStates.containsKey(ThreadRole.RECORD);
                this.audioEncoder.addListener(codec, this.encoderStates.get(ThreadRole.MAIN), isRtmp);
                if (!isRtmp) {
                    // VP8/VP9 recordings take Opus audio, others AAC
                    AudioCodec recordCodec = !"video/x-vnd.on2.vp8".equals(this.videoMimeType) && !"video/x-vnd.on2.vp9".equals(this.videoMimeType) ? AudioCodec.AAC : AudioCodec.OPUS;
                    this.audioEncoder.addListener(recordCodec, this.encoderStates.get(ThreadRole.RECORD), true);
                }

                // TUNER and WEBRTC always get Opus listeners; for a role never registered,
                // encoderStates.get yields null.
                this.audioEncoder.addListener(AudioCodec.OPUS, this.encoderStates.get(ThreadRole.TUNER), false);
                this.audioEncoder.addListener(AudioCodec.OPUS, this.encoderStates.get(ThreadRole.WEBRTC), false);
                this.audioEncoder.start();
            }
        }
    }

    /**
     * Opens the recorder on its own descriptor. An IOException marks it FAILED, clears the field
     * and returns false. Otherwise the recorder is attached to the video encoder for AUDIO_VIDEO
     * or VIDEO_ONLY, and to the audio encoder for AUDIO_VIDEO or AUDIO_ONLY.
     */
    public final boolean startRecord(RecordingMode mode) {
        EncoderConfig recorder = this.recorder;
        try {
            recorder.open(recorder.descriptor);
            recorder.setState(RecorderState2.INITIALIZED);
        } catch (IOException e) {
            Log.e("StreamRecorder", Log.getStackTraceString(e));
            recorder.setState(RecorderState2.FAILED);
        }
        // The test reads the recorder's state rather than the catch, so any path that leaves it
        // FAILED aborts the start.
        if (recorder.state == RecorderState2.FAILED) {
            this.recorder = null;
            return false;
        }
        if (mode == RecordingMode.AUDIO_VIDEO || mode == RecordingMode.VIDEO_ONLY) {
            Log.d("Streamer", "start mp4 video record");
            // An encoder that already has a recorder keeps it. A format the encoder has already
            // produced is handed over at once; otherwise none is set here.
            if (this.videoEncoder.encoderConfig == null) {
                this.videoEncoder.encoderConfig = this.recorder;
                MediaFormat format = this.videoEncoder.mediaFormat;
                if (format != null) {
                    this.recorder.setVideoFormat(format);
                }
            }
        }
        if (mode == RecordingMode.AUDIO_VIDEO || mode == RecordingMode.AUDIO_ONLY) {
            Log.d("Streamer", "start mp4 audio record");
            if (this.audioEncoder.mFormatCallback == null) {
                this.audioEncoder.mFormatCallback = this.recorder;
                MediaFormat format = this.audioEncoder.mFormat;
                if (format != null) {
                    this.recorder.setAudioFormat(format);
                }
            }
        }
        return true;
    }

    /**
     * Interrupts the capture thread and joins it, so it has ended before the field is cleared. If
     * the wait is interrupted, the thread's interrupt flag is restored, and the finally block
     * nulls the field in every case.
     */
    public final void stopAudioCapture() {
        Log.d("Streamer", "stopAudioCapture");
        if (this.audioEncoder != null) {
            try {
                this.audioEncoder.interrupt();
                this.audioEncoder.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                this.audioEncoder = null;
            }
        }
        // With the configs released and the map emptied, a later startAudioCapture reports the
        // VIDEO_ONLY error until configs are supplied again.
        this.audioCodecConfigs.forEach((codecType, encoder) -> encoder.release());
        this.audioCodecConfigs.clear();
    }

    /**
     * Detaches the recorder from both encoders before stopping its thread and joining it. An
     * interrupted wait restores the interrupt flag, and the recorder reference is dropped either
     * way.
     */
    public final void stopRecord() {
        Log.d("Streamer", "stopRecord");
        if (this.videoEncoder != null) {
            this.videoEncoder.encoderConfig = null;
        }
        if (this.audioEncoder != null) {
            this.audioEncoder.mFormatCallback = null;
        }
        if (this.recorder != null) {
            if (this.recorder.thread != null) {
                try {
                    this.recorder.thread.interrupt();
                    this.recorder.thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    this.recorder.thread = null;
                }

            }

            this.recorder = null;
        }
    }

    /**
     * Releases the video stream object and drops it. Afterwards it releases whatever codecs remain
     * in videoCodecs and empties the map.
     */
    public void stopVideoCapture() {
        Log.d("Streamer", "stopVideoCapture");
        if (this.videoEncoder != null) {
            this.videoEncoder.release();
            this.videoEncoder = null;
            this.videoCodecs.clear();
        }

        this.videoCodecs.forEach((role, encoder) -> encoder.release());
        this.videoCodecs.clear();
    }
}
