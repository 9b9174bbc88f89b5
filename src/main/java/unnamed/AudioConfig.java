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
}
