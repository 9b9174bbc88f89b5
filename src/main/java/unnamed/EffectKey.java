// The flows a FlowViewModel exposes as its `key` (VideoSettingsContent's default kind keys its two effects on it and
// hands it to its content): the value the screen shows and the one-shot events it reacts to. Inferred from that caller.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EffectKey {
    /** The current value (CollectEffect kind 0 collects it). */
    public final MutableStateFlow values;
    /** One-shot events (CollectEffect kind 1 collects them). */
    public final MutableSharedFlow events;

    public EffectKey(Object initialValue) {
        this.values = StateFlowKt.MutableStateFlow(initialValue);
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
