/*
 * Audio settings action carrying one int, hz. Equality and hash depend only on that value, and
 * toString renders it as SetSampleRate(hz=...).
 */
package unnamed;

public final class SetSampleRate extends AudioSettingsAction {
    public final int hz;


    public SetSampleRate(int i) {
        this.hz = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return obj instanceof SetSampleRate && this.hz == ((SetSampleRate)obj).hz;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.hz);
    }

    @Override
    public final String toString() {
        return HashUtils.wrapInt(this.hz, "SetSampleRate(hz=", ")");
    }
}
