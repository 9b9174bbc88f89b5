/*
 * Copies each thermal status change reported by PowerManager into the service's notifyState flow.
 */
package unnamed;

import android.os.PowerManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ThermalListener implements PowerManager.OnThermalStatusChangedListener {
    public final BaseStreamerService service;

    public ThermalListener(BaseStreamerService baseStreamerService) {
        this.service = baseStreamerService;
    }

    @Override
    public final void onThermalStatusChanged(int i) {
        Object value;
        ScaleState scaleStateCopy;
        MutableStateFlow mutableStateFlow = this.service.notifyState;
        // Reads, copies and calls compareAndSet, retrying until no other writer has changed the
        // state in between. This keeps concurrent updates to other fields from being lost, and the
        // copy carries the new status i.
        do {
            Object value2 = mutableStateFlow.getValue();
            value = value2;
            scaleStateCopy = ScaleState.copy((ScaleState) value2, null, null, 0L, i, 0.0f, 0, null, 0, 247);
        } while (!mutableStateFlow.compareAndSet(value, scaleStateCopy));
    }
}
