/*
 * Value type for a sample rate in hertz. Two instances are equal exactly when both are SampleRate
 * with the same hz, and hashCode hashes hz so that it agrees with equals.
 */
package unnamed;

public final class SampleRate extends CodecProfileLabel {
    public final int hz;

    public SampleRate(int hz) {
        this.hz = hz;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SampleRate)) {
            return false;
        }
        SampleRate sampleRate = (SampleRate) other;
        return this.hz == sampleRate.hz;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.hz);
    }

    @Override
    public final String toString() {
        return HashUtils.format(this.hz, "SampleRate(hz=", ")");
    }
}
