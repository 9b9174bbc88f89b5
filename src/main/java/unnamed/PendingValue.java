// A value being edited in a dialog before it is applied (VideoSettingsContent kind 17: the Apply button hands it on).
package unnamed;

public final class PendingValue {
    public Object value;

    public PendingValue(Object value) {
        this.value = value;
    }
}
