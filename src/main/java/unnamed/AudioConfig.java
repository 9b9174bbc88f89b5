// The audio stream config an audio encoder announces when its output format is known: MIME type, rate, channels
// and codec-specific data, with the FourCC that RTMP's enhanced audio header carries.
package unnamed;

public final class AudioConfig {
    public final String mimeType;
    /** FourCC of the codec: "mp4a" (AAC), "Opus", "fLaC". */
    public final int codecId;
    /** RTP clock rate: Opus always runs at 48 kHz. */
    public final int clockRate;
    public int sampleRate;
    public int channelCount;
    public int encoderChannelCount;
    public byte[] codecSpecificData;
    public int bitrate;

    public AudioConfig(String mimeType) {
        this.mimeType = mimeType;
        String fourCc;
        switch (mimeType) {
            case "audio/opus":
                fourCc = "Opus";
                break;
            case "audio/flac":
                fourCc = "fLaC";
                break;
            default:
                fourCc = "mp4a";
                break;
        }
        this.codecId = ByteUtils.fourCc(fourCc);
        this.clockRate = 48000;
    }

    /** MPEG-4 sampling frequency indexes (ISO 14496-3), as ADTS headers carry them. */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};

    /** The sampling frequency index: from AAC's AudioSpecificConfig when present, else from sampleRate (4 = 44.1 kHz if unknown). */
    public int sampleRateIndex() {
        byte[] asc = this.codecSpecificData;
        if (asc != null && asc.length >= 2) {
            return ((asc[0] & 0x07) << 1) | ((asc[1] & 0xFF) >> 7);
        }
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == this.sampleRate) {
                return i;
            }
        }
        return 4;
    }

    /** The AAC audio object type from the AudioSpecificConfig (2 = AAC LC when there is none). */
    public int aacProfile() {
        byte[] asc = this.codecSpecificData;
        if (asc != null && asc.length >= 1) {
            return (asc[0] & 0xFF) >> 3;
        }
        return 2;
    }
}
