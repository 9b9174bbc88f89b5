// The dismiss action of the "please wait" choice dialog that ComposableBlock kinds 1 and 2 show (kinds 22 and 28):
// the dialog is shown while its Boolean state is true, so dismissing it sets the state to false (inferred from
// those callers).
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateClickAction implements Action {
    public final MutableState state;
    public final byte kind;

    public StateClickAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
