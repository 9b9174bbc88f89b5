// The bitrate settings screen's state (adaptive bitrate mode, the max-bitrate limit, the bitrate table and the key
// frame interval), holding the fields its screens read, typed as they use them. Inferred from FilterLambda and
// SettingsLabelContent2.
package unnamed;

public final class BitrateSettings {
    /** 0 off, 1 logarithmic descend, 2 ladder ascend, 3 hybrid (the adaptive_bitrate_* texts). */
    public final int adaptiveMode;
    /** The switch beneath the adaptive mode, enabled only while a mode is on (inferred: the adaptive_fps setting). */
    public final boolean limitMaxBitrate;
    public final boolean useBitrateTable;
    public final int minBitrate;
    public final int maxBitrate;
    public final int keyFrameInterval;

    public BitrateSettings(int adaptiveMode, boolean limitMaxBitrate, boolean useBitrateTable, int minBitrate,
            int maxBitrate, int keyFrameInterval) {
        this.adaptiveMode = adaptiveMode;
        this.limitMaxBitrate = limitMaxBitrate;
        this.useBitrateTable = useBitrateTable;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.keyFrameInterval = keyFrameInterval;
    }
}
