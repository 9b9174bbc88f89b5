/*
 * Holds streamer settings that callers fill in, and turns the audio settings into a map from
 * AudioCodec to a built AudioEncoder. buildAudioConfigs first builds an encoder for the configured
 * track. It may then add an Opus encoder and an AAC encoder, depending on preferOpus,
 * fallbackEnabled, the audio mime type, and what videoConfig or secondaryVideoSource require.
 * isValid checks that context and listener are set and that the listener has a main handler.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public abstract class LarixStreamerBuilder {
    public AudioTrackInfo audioConfig;
    public ConnectionManager context;
    public boolean fallbackEnabled;
    public ConnectionManager listener;
    public boolean preferOpus;
    public VideoTrackInfo videoConfig;
    public VideoTrackInfo secondaryVideoSource;
    public VideoTrackInfo tertiaryVideoSource;
    public VideoTrackInfo primaryVideoSource;

    /**
     * Public, non-final defaults that callers can overwrite before building.
     */
    public String userAgent = "Larix/1.0";
    public String serverAgent = "LarixBroadcaster 1.0 grouper Android 5.0 streamer.example/mobile/help";
    public String httpUserAgent = "Larix/1.0";
    public String appName = "LarixBroadcaster-Android-1.0";
    public boolean autoRestart = true;

    public final HashMap buildAudioConfigs() {
        AudioEncoder encoder;
        HashMap configs = new HashMap<>();
        // Without a source track nothing can be derived, so an empty map is returned rather than
        // null.
        if (this.audioConfig == null) {
            Log.e("StreamerBuilder", "Build failed: audio config is null");
            return configs;
        }

        // Encoders are built through ScanHolder. A null result leaves that codec out of the map,
        // while the Opus and AAC steps below still run.
        ScanHolder holder = new ScanHolder((byte) 11, false);
        holder.value = this.audioConfig;
        encoder = holder.build();
        AudioCodec aac = AudioCodec.AAC;
        AudioCodec opus = AudioCodec.OPUS;
        if (encoder != null) {
            AudioCodec type;
            String mime = this.audioConfig.mimeType;
            mime.getClass();

            switch (mime) {
                case "audio/opus":
                    type = opus;
                    break;
                case "audio/mp4a-latm":
                    type = aac;
                    break;
                case "audio/flac":
                    type = AudioCodec.FLAC;
                    break;
                // Any other mime type goes to ThrowUtils.throwIllegalArgument, and null is
                // returned after it.
                default:
                    ThrowUtils.throwIllegalArgument();
                    return null;
            }
            configs.put(type, encoder);
        }
        opusCheck:
        if (!configs.containsKey(opus)) {
            if (!this.preferOpus && !this.fallbackEnabled) {
                VideoTrackInfo info = this.videoConfig;
                if (info == null || !info.requiresOpus()) {
                    info = this.secondaryVideoSource;
                    if (info == null || !info.requiresOpus()) {
                        break opusCheck;
                    }
                }
            }

            AudioTrackInfo opusInfo = new AudioTrackInfo();
            opusInfo.mimeType = "audio/opus";
            opusInfo.channelCount = 2;
            opusInfo.sampleRate = 48000;
            opusInfo.bitrate = 96000;

            ScanHolder opusHolder = new ScanHolder((byte) 11, false);
            opusHolder.value = opusInfo;
            encoder = opusHolder.build();

            if (encoder != null) {
                configs.put(opus, encoder);
            }
        }

        // AAC is added when missing and either videoConfig is null with FLAC audio, or videoConfig
        // or secondaryVideoSource reports requiresAac. Example: FLAC audio with no video sources
        // and neither flag set yields FLAC and AAC entries but no Opus.
        if (!configs.containsKey(aac)) {
            AudioTrackInfo flacSource;
            if (this.videoConfig != null || ((flacSource = this.audioConfig) == null || !"audio/flac".equals(flacSource.mimeType))) {
                VideoTrackInfo info = this.videoConfig;
                if (info == null || !info.requiresAac()) {
                    info = this.secondaryVideoSource;
                    if (info == null || !info.requiresAac()) {
                        return configs;
                    }
                }
            }

            AudioTrackInfo aacInfo = new AudioTrackInfo();
            aacInfo.mimeType = "audio/mp4a-latm";
            // audioConfig is non-null here because the null case returned early. The AAC track
            // copies its channel count and sample rate and takes its bitrate from defaultBitrate.
            AudioTrackInfo source = this.audioConfig;
            aacInfo.channelCount = source.channelCount;
            aacInfo.sampleRate = source.sampleRate;
            int sampleRate = source.sampleRate;
            int channelCount = aacInfo.channelCount;
            aacInfo.bitrate = AudioTrackInfo.defaultBitrate(sampleRate, channelCount);

            ScanHolder aacHolder = new ScanHolder((byte) 11, false);
            aacHolder.value = aacInfo;
            encoder = aacHolder.build();

            if (encoder != null) {
                configs.put(aac, encoder);
            }
        }
        return configs;
    }

    /**
     * Every check runs so each missing piece gets logged, except that a listener without a
     * mainHandler returns false at once.
     */
    public final boolean isValid() {
        boolean valid = true;
        if (this.context == null) {
            Log.e("StreamerBuilder", "Build failed: context is null");
            valid = false;
        }
        if (this.listener == null) {
            Log.e("StreamerBuilder", "Build failed: Listener is null");
            valid = false;
        }
        BaseStreamerService service = this.listener;
        if (service != null && service.mainHandler == null) {
            Log.e("StreamerBuilder", "Build failed: Listener.getHandler() must return nonnull handler");
            return false;
        }
        return valid;
    }
}
