/*
 * Zero-argument action switched by mode. Mode 0 writes false into the state and returns Unit; any
 * other mode returns the state's current Offset without changing it.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateResetAction extends SignedByteValue implements Action {
    public final byte mode;
    public final MutableState state;

    public StateResetAction(MutableState state, byte mode) {
        super(0);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        MutableState state = this.state;
        switch (mode) {
            case 0 -> {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default -> {
                // For non-zero modes the state must hold an Offset, or the cast throws
                // ClassCastException.
                Offset value = (Offset) state.getValue();
                long packedValue = value.getPackedValue();
                return value;
            }
        }
    }
}
