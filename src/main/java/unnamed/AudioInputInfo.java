// One audio input device as DeviceState lists it in audio_inputs: its device id, display name and type name.
package unnamed;

import kotlinx.serialization.Serializable;

/**
 * Immutable value for one audio input, equal, hashed and printed by all three fields, and marked
 * for kotlinx.serialization.
 */
@Serializable
public final class AudioInputInfo {
    public final int id;
    public final String name;
    public final String type;

    public AudioInputInfo(int id, String name, String type) {
        // Dereferencing name and type throws NullPointerException on null, so both fields are
        // never null, which equals and hashCode rely on.
        name.getClass();
        type.getClass();
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioInputInfo)) {
            return false;
        }
        AudioInputInfo info = (AudioInputInfo) other;
        return this.id == info.id && this.name.equals(info.name) && this.type.equals(info.type);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31-based polynomial; e.g. id 2 with name and type hashes 5 and 7
        // gives (62+5)*31+7 = 2084.
        return (((this.id * 31) + this.name.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "AudioInputInfo(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ")";
    }
}
