// The stream settings' change callbacks, each writing one setting through SettingsStore's commands; kind picks the
// setting. Kind 5: the idle timeout chosen in ComposableBlock2 (kind 1), as its stored text in seconds.
package unnamed;

import kotlin.Unit;

public final class SettingsCallback implements ValueCallback {
    public final SettingsStore settings;
    public final byte kind;

    public SettingsCallback(SettingsStore settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5:
                settings.post(new SetRequestText((String) value));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SettingsCallback kind " + kind + " has no setting");
        }
    }
}
