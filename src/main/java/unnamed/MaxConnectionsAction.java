// The SRT listener row's minus (kind 0) and plus (kind 1) buttons: one connection fewer or more, kept to 1..10 by
// StreamViewModel.setCongestionControl.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class MaxConnectionsAction implements Action {
    public final StreamViewModel viewModel;
    public final MutableState state;
    public final byte kind;

    public MaxConnectionsAction(StreamViewModel viewModel, MutableState state, byte kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int connections = ((StreamSettings2) state.getValue()).listenerMaxConn;
        viewModel.setCongestionControl(kind == 0 ? connections - 1 : connections + 1);
        return Unit.INSTANCE;
    }
}
