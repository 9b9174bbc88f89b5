// A view model exposing its flows as `key` (an EffectKey), whose values the screen's effects (CollectEffect) hand back
// to it. Inferred from VideoSettingsContent's default kind, its one caller.
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class FlowViewModel extends ViewModel {
    /** The flows the screen keys its effects on. */
    public final EffectKey key;

    protected FlowViewModel(Object initialValue) {
        this.key = new EffectKey(initialValue);
    }

    /** Called with each value of key.values (CollectEffect kind 0). */
    public abstract void onValue(Object value);

    /** Called with each event of key.events (CollectEffect kind 1). */
    public abstract void onEvent(Object event);
}
