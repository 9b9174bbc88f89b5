// One choice of a quick-settings radio group as the panel reads it: its value (or the group's key).
package unnamed;

public final class CameraOption {
    public final String value;

    public CameraOption(String value) {
        this.value = value;
    }
}
