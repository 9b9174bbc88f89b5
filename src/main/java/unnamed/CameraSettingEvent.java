// Event of the camera settings screen's view model: the setting (named as ListState names its value) took a new value
// from its row. Inferred from ToggleCallback's callers, which hand each row's new value to the view model.
package unnamed;

public final class CameraSettingEvent {
    public final String key;
    public final Object value;

    public CameraSettingEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
