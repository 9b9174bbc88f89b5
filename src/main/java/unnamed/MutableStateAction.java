// A click that opens what a boolean state shows (VideoSettingsContent kind 21: the system settings row sets its
// dialog's visibility state to true). Inferred from its one caller.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class MutableStateAction implements Action {
    public final MutableState state;
    public final byte kind;

    public MutableStateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
