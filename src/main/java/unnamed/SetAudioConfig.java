/*
 * Value holder that pairs an AudioTrackInfo with a radioMode flag and defines equals, hashCode and
 * toString over both fields.
 */
package unnamed;

public final class SetAudioConfig extends UiAndUriUtils {
    public final AudioTrackInfo config;

    public final boolean radioMode;

    public SetAudioConfig(AudioTrackInfo config, boolean radioMode) {
        this.config = config;
        this.radioMode = radioMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetAudioConfig)) return false;
        SetAudioConfig that = (SetAudioConfig) other;
        if (!ObjectEquality.areEqual(this.config, that.config)) return false;
        return this.radioMode == that.radioMode;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix: a config hash of 2 with radioMode true gives 62 + 1231
        // = 1293.
        int result = this.config.hashCode() * 31;
        return Boolean.hashCode(this.radioMode) + result;
    }

    @Override
    public final String toString() {
        return "SetAudioConfig(config=" + this.config + ", radioMode=" + this.radioMode + ")";
    }
}
