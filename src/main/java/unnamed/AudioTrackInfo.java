package unnamed;

import java.util.HashSet;
import java.util.UUID;

/**
 * The audio encoder settings of a stream: codec, format, capture source, input gain, the
 * pre-processing effects (AudioEffect type UUIDs) and the microphone direction.
 */
public final class AudioTrackInfo {
    public String mimeType = "audio/mp4a-latm";
    public int sampleRate = 44100;
    public int channelCount = 1;
    public int bitrate = defaultBitrate(44100, 1);
    /** MediaRecorder.AudioSource value; 5 is CAMCORDER. */
    public int source = 5;
    /** Linear gain factor applied to the captured samples. */
    public float gain = 1.0f;
    public final HashSet<UUID> effects = new HashSet<>();
    /** MicrophoneDirection value, or -1 for none. */
    public int direction = -1;

    /**
     * The automatic bitrate for a codec other than Opus: 64 kbit/s per channel from 32 kHz up,
     * 32 kbit/s per channel below. Mono at 44.1 kHz gives 64000, stereo 128000.
     */
    public static int defaultBitrate(int sampleRate, int channelCount) {
        int perChannel = sampleRate >= 32000 ? 64000 : 32000;
        return perChannel * Math.max(1, channelCount);
    }
}
