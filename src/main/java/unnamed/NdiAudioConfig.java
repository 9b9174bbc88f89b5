// The audio stream description an NDI output sends with its audio frames.
package unnamed;

public final class NdiAudioConfig {
    /** AAC's AudioSpecificConfig; null for the other codecs. */
    public byte[] codecConfig;
    public int samplesPerFrame;
    /** NdiSender's codec type: 15 AAC (ADTS), 173 Opus. */
    public int codecId;
    public int sampleRate;
    public int channelCount;
}
